package com.beltenor.brigade.ui.sign_up.models

/**
 * One country with its states; each state lists its cities.
 */
data class Country(
    val CountryName:String,
    val States:List<State>
)
