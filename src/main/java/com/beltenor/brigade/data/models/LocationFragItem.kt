/*
 * Serializable holder of a location, two highlight lists and a name, each nullable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class LocationFragItem(
    val location: ProjectLocation?,
    val highlights: List<HighlightModel>?,
    val addnlHls: List<projectAdditionalHighlights>?,
    val projectName: String?
) : Serializable
