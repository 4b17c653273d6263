/*
 * Carries the fields sent when adding a booking; SerializedName fixes each JSON key whatever the
 * property is named.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class addBookingInput(
    @SerializedName("timestamp") val  timestamp:String,
    @SerializedName("email") val email:String,
    @SerializedName("mobileNumber") val mobileNumber:String,
    @SerializedName("mobileCountryCode") val mobileCountryCode: Int,
    @SerializedName("name") val name:String,
    @SerializedName("projectId") val projectId:String,
    @SerializedName("comment") val comment:String?,
)
