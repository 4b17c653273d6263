/*
 * Wraps a page of IncentiveItem entries with its page number, size, element counts, total pages
 * and first/last flags.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class IncentiveListResponse(
    val content: List<IncentiveItem>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
) : Serializable
