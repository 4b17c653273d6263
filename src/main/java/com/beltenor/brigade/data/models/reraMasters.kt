/*
 * Holds a reraNumber, state and link, each of which may be null.
 */
package com.beltenor.brigade.data.models

data class reraMasters(
    val reraNumber: String?,
    val state: String?,
    val link: String?
)
