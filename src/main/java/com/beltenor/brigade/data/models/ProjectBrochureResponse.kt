/*
 * Wraps brochure entries in a non-null content list, though each entry's fields may be null.
 */
package com.beltenor.brigade.data.models

data class ProjectBrochureResponse(
    val content: List<ProjectBrochureData>
)
