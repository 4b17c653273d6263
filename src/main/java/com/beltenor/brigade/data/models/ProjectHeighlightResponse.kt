/*
 * Wraps a list of ProjectHighlights entries under a single content field.
 */
package com.beltenor.brigade.data.models

data class ProjectHeighlightResponse(
    val content: List<ProjectHighlights>
)
