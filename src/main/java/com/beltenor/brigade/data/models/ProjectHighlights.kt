/*
 * Holds one highlight's text, id and owning project name; it is Serializable, and isExpanded is
 * its only mutable field.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ProjectHighlights(
    val title: String,
    val name: String,
    val description: String,
    val id: Int,
    val projectName: String,
    var isExpanded : Boolean = false
) : Serializable
