/*
 * Describes one project with a non-null Int id and nullable descriptive text fields.
 */
package com.beltenor.brigade.data.models

data class ProjectItem(
    val projectId: Int,
    val projectName: String?,
    val apartment: String?,
    val rate: String?,
    val constructionStatus: Int?,
    val projectLogo: String?,
    val projectBgImage: String?,
    val developedBy: String?,
    val townshpDevelopedBy: String?,
    var reraNumber: String?
)
