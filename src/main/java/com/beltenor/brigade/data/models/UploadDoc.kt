/*
 * Pairs a document's display name with its integer id as a value.
 */
package com.beltenor.brigade.data.models

data class UploadDoc(
    val name: String,
    val id: Int,
)
