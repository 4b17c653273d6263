/*
 * Wraps a list of ProjectGalleryData entries under a single content field.
 */
package com.beltenor.brigade.data.models

data class ProjectGallaryResponse(
    val content: List<ProjectGalleryData>
)
