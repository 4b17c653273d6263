/*
 * Groups an optional title with optional ProjectHighlights; serializing needs each
 * ProjectHighlights element to be Serializable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class HighlightModel(
    val title: String?,
    val list: List<ProjectHighlights>?
) : Serializable
