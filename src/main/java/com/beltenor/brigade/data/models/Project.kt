/*
 * Describes a project, where only id and projectName are non-null and the rest may be absent.
 */
package com.beltenor.brigade.data.models

data class Project(
    val id: Long,
    val projectName: String,
    val city: String?,
    val state: String?,
    val projectLogo: String?
)
