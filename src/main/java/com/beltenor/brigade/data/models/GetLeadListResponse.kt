/*
 * Holds one page of LeadListContent items with its page index, page size, totals and first, last
 * and empty flags.
 */
package com.beltenor.brigade.data.models

data class GetLeadListResponse(
    val content: List<LeadListContent>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
