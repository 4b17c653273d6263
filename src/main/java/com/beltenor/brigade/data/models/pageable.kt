/*
 * Carries a paging position as an offset and a page number.
 */
package com.beltenor.brigade.data.models

data class pageable(
    val offset: Int,
    val pageNumber: Int,
)
