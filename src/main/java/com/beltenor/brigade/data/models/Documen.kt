/*
 * Holds a document number, link and type, all nullable, so readers must handle missing values.
 */
package com.beltenor.brigade.data.models

data class Documen(
    val documentNumber: String?,
    val link: String?,
    val type: String?
)
