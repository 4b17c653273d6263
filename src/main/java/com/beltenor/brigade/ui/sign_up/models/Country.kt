/*
 * Gson model of one country, keyed by CountryName, with its States list.
 */
package com.beltenor.brigade.ui.sign_up.models

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("CountryName") val countryName:String,
    @SerializedName("States") val states:List<State>
)
