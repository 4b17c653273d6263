/*
 * Wraps exactly one non-null ProjectDetailItem in its ProjectData property.
 */
package com.beltenor.brigade.data.models

data class ProjectDetailResponse(
    val ProjectData: ProjectDetailItem
)
