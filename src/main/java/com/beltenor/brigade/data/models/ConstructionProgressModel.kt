/*
 * Serializable pair of a nullable title and a nullable ProjectGalleryData list, whose runtime
 * implementation must be serializable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ConstructionProgressModel(
        val title: String?, val list: List<ProjectGalleryData>?
) : Serializable
