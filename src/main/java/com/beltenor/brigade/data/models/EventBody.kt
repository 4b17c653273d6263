/*
 * Holds one page of events, which may be null, along with its paging counts and first, last and
 * empty flags.
 */
package com.beltenor.brigade.data.models

data class EventBody(
    val content: List<Event>?,
    val pageable: pageable?,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
