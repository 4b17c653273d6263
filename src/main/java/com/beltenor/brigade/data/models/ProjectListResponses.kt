/*
 * Wraps a non-null list of ProjectItems entries.
 */
package com.beltenor.brigade.data.models

data class ProjectListResponses(
    val content: List<ProjectItems>
)
