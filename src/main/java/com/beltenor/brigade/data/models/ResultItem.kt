/*
 * Holds a token with a string cpId and integer cpTerms and empId.
 */
package com.beltenor.brigade.data.models

data class ResultItem(
    val token: String,
    val cpId: String,
    val cpTerms: Int,
    val empId: Int
)
