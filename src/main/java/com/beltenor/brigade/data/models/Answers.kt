/*
 * Wrapper holding a single required latitude value kept as a String.
 */
package com.beltenor.brigade.data.models

data class Answers(
    val latitude: String
)
