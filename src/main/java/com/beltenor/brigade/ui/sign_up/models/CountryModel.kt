package com.beltenor.brigade.ui.sign_up.models

/**
 * Top-level list of countries, each nesting states and then cities.
 */
data class CountryModel(
    val Countries:List<Country>
)
