/*
 * Holds one page of booking entries with its paging flags and counts.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Serializing it also serializes each content element.
 */
data class BookingListResponse(
    val content: List<BookingListContent>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
) : Serializable
