/*
 * Needs comment, id and timestamp; status, type and projectId may be null.
 */
package com.beltenor.brigade.data.models

data class UpdateSiteVisitRequest(
    val comment: String,
    val id: Int,
    val status: String?,
    val timestamp: String,
    val type: String?,
    val projectId: Int?
)
