/*
 * Pairs a nullable list of summary items with a total kept as text.
 */
package com.beltenor.brigade.data.models

data class CMSummaryResponse(
    val keyValues: List<SummaryItem>?,
    val total: String
)
