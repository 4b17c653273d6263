/*
 * Wraps a read-only list of CPListContent entries in one non-null content field.
 */
package com.beltenor.brigade.data.models

data class CPListResponse(
    val content: List<CPListContent>
)
