/*
 * Gson root of the country tree: Countries, then States, then Cities.
 */
package com.beltenor.brigade.ui.sign_up.models

import com.google.gson.annotations.SerializedName

data class CountryModel(
    @SerializedName("Countries") val countries:List<Country>
)
