/*
 * Holds one incentive item's caption, image link and audit fields, all nullable; isSelected starts
 * false and can be flipped in place.
 */
package com.beltenor.brigade.data.models

data class ProjectIncentiveContent(
    val caption: String?,
    val createdBy: String?,
    val createdOn: String?,
    val id: Int?,
    val imageLink: String?,
    val projectName: String?,
    val updatedBy: String?,
    val updatedOn: String?,
    var isSelected : Boolean = false
)
