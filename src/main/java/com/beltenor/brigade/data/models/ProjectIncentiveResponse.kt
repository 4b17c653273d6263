/*
 * Wraps one page of incentive items with its paging totals and flags. Every field is nullable, so
 * each may be absent and callers must null-check before use.
 */
package com.beltenor.brigade.data.models

data class ProjectIncentiveResponse(
    val content: List<ProjectIncentiveContent>?,
    val empty: Boolean?,
    val first: Boolean?,
    val last: Boolean?,
    val number: Int?,
    val numberOfElements: Int?,
    val pageable: ProjectIncentivePageable?,
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int?
)
