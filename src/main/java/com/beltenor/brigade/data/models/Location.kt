/*
 * Gson-mapped coordinate pair whose latitude and longitude are kept as strings.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class Location(

    @SerializedName("latitude")
    val latitude: String,

    @SerializedName("longitude")
    val longitude: String
)
