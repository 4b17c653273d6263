/*
 * Pairs an Int id with a name, and data class equality compares both.
 */
package com.beltenor.brigade.data.models

data class Representative(
    val id: Int,
    val name: String
)
