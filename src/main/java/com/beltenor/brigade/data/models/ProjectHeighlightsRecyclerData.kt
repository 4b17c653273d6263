/*
 * Groups highlights under an optional title, with a mutable expanded flag that can be flipped in
 * place.
 */
package com.beltenor.brigade.data.models

data class ProjectHeighlightsRecyclerData(
    var title: String?,
    var heightlights: List<ProjectHighlights>,
    var isExpanded: Boolean
)
