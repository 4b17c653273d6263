/*
 * Describes one module with links, view status and nested trainings; only id is non-null, the rest
 * nullable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class contentModules(
    val id: Int,
    val name: String?,
    val thumbnailUrl: String?,
    val description: String?,
    val trainings: List<trainings>?,
    val teamMemberViewCount: Int?,
    val urlType: String?,
    val viewed: Boolean?,
    val url: String?,
    val title: String?
):Serializable
