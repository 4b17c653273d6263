/*
 * Describes one entry to add by name, email, mobile number and role; each SerializedName fixes the
 * Gson JSON key for its property.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class TMAddInputItem(
    @SerializedName("email")
    val email: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("userRole")
    val userRole: String
)
