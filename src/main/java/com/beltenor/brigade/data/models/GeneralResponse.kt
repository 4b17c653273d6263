/*
 * Bundles a read-only status, message and numeric id, none of them nullable.
 */
package com.beltenor.brigade.data.models

data class GeneralResponse(
    val status: String,
    val message: String,
    val id: Int
)
