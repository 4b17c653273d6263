/*
 * Holds a highlight's title, description and name, Serializable so it can be written as bytes.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class HighlightItem(
    val phTitle: String,
    val phDescription: String,
    val phName: String
) : Serializable
