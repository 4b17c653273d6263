/*
 * Describes which page was requested: its offset, number and size, plus paged and unpaged flags,
 * none nullable.
 */
package com.beltenor.brigade.data.models

data class ProjectIncentivePageable(
    val offset: Int,
    val pageNumber: Int,
    val pageSize: Int,
    val paged: Boolean,
    val unpaged: Boolean
)
