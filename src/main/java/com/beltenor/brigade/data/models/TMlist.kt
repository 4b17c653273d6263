/*
 * Wraps a non-null list of contentTM items with a pageable value that may be null.
 */
package com.beltenor.brigade.data.models

data class TMlist(
    val content: List<contentTM>,
    val pageable: pageable?
)
