/*
 * Pairs an optional Project with a status and image URL, all nullable.
 */
package com.beltenor.brigade.data.models

data class ProjectItems(
    val project: Project?,
    val status: String?,
    val imageUrl: String?
)
