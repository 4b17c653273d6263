/*
 * Groups ProjectBrochureData items under a nullable header, with isOpen mutable and false unless
 * passed in.
 */
package com.beltenor.brigade.data.models

data class ProjectBrochureClassification(
    var id: Int,
    var header: String?,
    var content: List<ProjectBrochureData>,
    var isOpen: Boolean = false
)
