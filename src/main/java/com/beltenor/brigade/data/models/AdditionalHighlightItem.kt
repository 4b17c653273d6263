/*
 * A highlight's title and description, both required non-null strings, serializable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class AdditionalHighlightItem(
    val pahTitle: String,
    val pahDescription: String
) : Serializable
