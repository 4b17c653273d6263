/*
 * Holds one scheme entry whose fields may be null; the mutable isSelected flag starts false.
 */
package com.beltenor.brigade.data.models

data class ProjectSchemesContent(
    val caption: String?,
    val id: Int?,
    val imageLink: String?,
    val projectName: String?,
    var isSelected: Boolean = false
)
