/*
 * Immutable value pairing an integer id with a name, compared by value.
 */
package com.beltenor.brigade.data.models

data class CommonCPDataForSM(
    val id: Int,
    val name: String
)
