/*
 * Country and continent name pair, which Gson reads from the keys country and continent.
 */
package com.beltenor.brigade.ui.sign_up.models

data class CountryByContinent(
    val country: String,
    val continent: String
)
