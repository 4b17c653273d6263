/*
 * Holds a mutable list of content entries plus a pageable value, neither nullable.
 */
package com.beltenor.brigade.data.models

data class ProjectListResponse(
    val content: ArrayList<content>,
    val pageable: pageable
)
