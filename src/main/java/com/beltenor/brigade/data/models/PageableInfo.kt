/*
 * Offset, page number, page size and sort state describing one page of results.
 */
package com.beltenor.brigade.data.models

data class PageableInfo(
    val offset: Int,
    val pageNumber: Int,
    val pageSize: Int,
    val paged: Boolean,
    val sort: SortInfo,
    val unpaged: Boolean
)
