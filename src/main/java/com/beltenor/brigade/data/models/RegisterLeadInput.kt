/*
 * Request body for registering a lead; Gson writes each property under the JSON key named in its
 * SerializedName annotation.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only comment is nullable, so every other field must be supplied.
 */
data class RegisterLeadInput(
    @SerializedName("email") val email: String,
    @SerializedName("mobileNumber") val mobileNumber: String,
    @SerializedName("mobileCountryCode") val mobileCountryCode: Int,
    @SerializedName("source") val source: String,
    @SerializedName("name") val name: String,
    @SerializedName("projectId") val projectId: String,
    @SerializedName("comment") val comment: String?
)
