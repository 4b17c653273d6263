/*
 * Describes one project entry with an integer id and two flags, while every text field is
 * nullable.
 */
package com.beltenor.brigade.data.models

/**
 * Unlike LadderListResponse and LeadData, this class does not implement Serializable.
 */
data class LaunchProjectContent(
    val id: Int,
    val projectName: String?,
    val projectTitle: String?,
    val city: String?,
    val state: String?,
    val area: String?,
    val status: String?,
    val address: String?,
    val addressLine2: String?,
    val possessionDate: String?,
    val projectLogo: String?,
    val websiteUrl: String?,
    val active: Boolean,
    val projectBgImage: Boolean,
    val apartmentTypeNames: String?
)
