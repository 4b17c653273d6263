/*
 * One document entry with number, link and type; all fields nullable.
 */
package com.beltenor.brigade.data.models

data class ProfImageUpdateDocument(
    val documentNumber: String?,
    val id: Int?,
    val link: String?,
    val type: String?
)
