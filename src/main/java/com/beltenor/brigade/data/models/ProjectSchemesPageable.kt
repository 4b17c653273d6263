/*
 * Holds the paging details of a scheme response; every field may be null.
 */
package com.beltenor.brigade.data.models

data class ProjectSchemesPageable(
    val offset: Int?,
    val pageNumber: Int?,
    val pageSize: Int?,
    val paged: Boolean?,
    val unpaged: Boolean?
)
