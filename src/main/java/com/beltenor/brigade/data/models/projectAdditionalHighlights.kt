/*
 * Pairs a nullable title with a description and implements Serializable for Java serialization.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class projectAdditionalHighlights(
    val title: String?,
    val description: String?
): Serializable
