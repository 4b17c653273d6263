/*
 * One page of survey requests with counters: numberOfElements counts this page, totalElements
 * counts all pages.
 */
package com.beltenor.brigade.data.models

data class PaginatedSurveyResponse(
    val content: List<SurveyRequest>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
