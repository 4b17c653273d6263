/*
 * Immutable value holding a boolean flag, two content strings and an integer id, none nullable.
 */
package com.beltenor.brigade.data.models

data class CollateralTemplate(
    val bgforAllPages: Boolean,
    val fullContent: String,
    val htmlContent: String,
    val id: Int
)
