/*
 * Paging metadata for a member list response, holding the position, page size and sort entries.
 * Paged and unpaged are stored as two separate flags.
 */
package com.beltenor.brigade.data.models

data class MemberPageable(
    val offset: Long,
    val pageNumber: Long,
    val pageSize: Long,
    val paged: Boolean,
    val sort: List<Sort>,
    val unpaged: Boolean
)
