/*
 * Holds one person's contact details and role, read from JSON by Gson through the key given in
 * each SerializedName.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class MeetingSchedule(
    @SerializedName("email") val email: String,
    @SerializedName("mobileCountryCode") val mobileCountryCode: String,
    @SerializedName("mobileNumber") val mobileNumber: String,
    @SerializedName("name") val name: String,
    @SerializedName("userRole") val userRole: String
)
