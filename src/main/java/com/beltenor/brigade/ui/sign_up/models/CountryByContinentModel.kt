/*
 * Gson wrapper holding the CountryByContinent list from the CountriesByContinent JSON key.
 */
package com.beltenor.brigade.ui.sign_up.models

import com.google.gson.annotations.SerializedName

data class CountryByContinentModel (
    @SerializedName("CountriesByContinent") val countriesByContinent: List<CountryByContinent>
)
