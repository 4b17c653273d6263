/*
 * Pairs a nullable title with a non-null list of ProfileDocument entries.
 */
package com.beltenor.brigade.data.models

data class DocumentsData(
    val title: String?,
    val data: List<ProfileDocument>
)
