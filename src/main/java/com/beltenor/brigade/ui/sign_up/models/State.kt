package com.beltenor.brigade.ui.sign_up.models

/**
 * One state's name together with the names of its cities.
 */
data class State(
    val Cities:List<String>,
    val StateName:String
)
