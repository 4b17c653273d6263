/*
 * Wraps a list of ReraDocContent entries in a single content property.
 */
package com.beltenor.brigade.data.models

data class ReraDocumentsResponse(
    val content: List<ReraDocContent>
)
