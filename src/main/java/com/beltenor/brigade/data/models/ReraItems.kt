/*
 * Holds a state, number and id, all as non-null strings.
 */
package com.beltenor.brigade.data.models

data class ReraItems(
    val reraState: String,
    val reraNumber: String,
    val reraId: String
)
