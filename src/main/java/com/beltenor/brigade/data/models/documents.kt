/*
 * Describes one document; every field is nullable, including the integer id.
 */
package com.beltenor.brigade.data.models

data class documents(
    val type: String?,
    val documentNumber: String?,
    val link: String?,
    val id: Int?
)
