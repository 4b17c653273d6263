/*
 * Describes one page of team members: content holds the entries, while number, size and the totals
 * place that page within the full result.
 */
package com.beltenor.brigade.data.models

data class TeamMemberListResponse(
    val content: List<contentTM>?,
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
