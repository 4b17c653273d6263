/*
 * Gson model of one state: its StateName and a list of city names.
 */
package com.beltenor.brigade.ui.sign_up.models

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("Cities") val cities:List<String>,
    @SerializedName("StateName") val stateName:String
)
