/*
 * Holds one project brochure entry; every field, including the template and link, is nullable, so
 * readers must handle nulls.
 */
package com.beltenor.brigade.data.models

data class ProjectBrochureData(
    val collateralTemplate: CollateralTemplate?,
    val customizable: Boolean?,
    val id: Int?,
    val name: String?,
    val heading: String?,
    val projectName: String?,
    val published: Boolean?,
    val shareMessage: String?,
    val instructions: String?,
    val type: String?,
    val url: String?
)
