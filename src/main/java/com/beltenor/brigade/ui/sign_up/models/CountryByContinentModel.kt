package com.beltenor.brigade.ui.sign_up.models

/**
 * Holds the whole list of country and continent pairs.
 */
data class CountryByContinentModel (
    val CountriesByContinent: List<CountryByContinent>
)
