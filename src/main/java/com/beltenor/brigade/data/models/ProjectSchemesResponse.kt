/*
 * Holds one page of schemes: a nullable content list plus paging counts, flags and a
 * ProjectSchemesPageable, each of which may be null.
 */
package com.beltenor.brigade.data.models

data class ProjectSchemesResponse(
    val content: List<ProjectSchemesContent>?,
    val empty: Boolean?,
    val first: Boolean?,
    val last: Boolean?,
    val number: Int?,
    val numberOfElements: Int?,
    val pageable: ProjectSchemesPageable?,
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int?,

    )
