/*
 * Wraps a list of ProjectFaqs entries under a single content field.
 */
package com.beltenor.brigade.data.models

data class ProjectFaqResponse(
    val content : List<ProjectFaqs>
)
