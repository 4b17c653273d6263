package com.beltenor.brigade.data.models

/** One tile of the v2 home screen, as listed by the config's cpHomeCardScreens. */
data class HomeCardScreen(
    val value: String?,
    val title: String?,
    val visible: Boolean
)
