/*
 * Holds the same three string fields plus an integer id, all non-null and not Serializable.
 */
package com.beltenor.brigade.data.models

data class Document(
val documentNumber: String,
val id: Int,
val link: String,
val type: String
)
