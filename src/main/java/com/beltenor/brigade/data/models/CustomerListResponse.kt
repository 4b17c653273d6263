/*
 * Wrapper where every field is nullable, so callers must handle missing content or pageable.
 */
package com.beltenor.brigade.data.models

data class CustomerListResponse(
    val content: List<contentCust>?,
    val numberOfElements: Int?,
    val pageable: pageable?
)
