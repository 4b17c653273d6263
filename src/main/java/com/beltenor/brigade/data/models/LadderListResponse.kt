/*
 * Carries one page of LadderItem entries with page position, count and boundary flags, and
 * implements java.io.Serializable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class LadderListResponse(
    val content: List<LadderItem>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
) : Serializable
