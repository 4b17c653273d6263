package com.beltenor.brigade.data.models

/**
 * imageResId is a local drawable resource id, not a server image URL.
 */
data class ProjectExtensionRequest(
    val title: String,          // Project Title
    val location: String,
    val status: String,         // Project Status
    val imageResId: Int         // Drawable Resource ID
)
