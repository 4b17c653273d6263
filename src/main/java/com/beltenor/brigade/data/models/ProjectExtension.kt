/*
 * Pairs a Project with its own id and a status string.
 */
package com.beltenor.brigade.data.models

data class ProjectExtension(
    val id: Long,
    val status: String,
    val project: Project
)
