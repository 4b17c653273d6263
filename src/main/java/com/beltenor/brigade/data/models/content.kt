/*
 * Describes a project listing: names, logo, description, apartment types, possession date, rate
 * and status.
 */
package com.beltenor.brigade.data.models

/**
 * Every property is nullable, so any may be absent.
 */
data class content(
    val id: Int?,
    val projectName: String?,
    val projectTitle: String?,
    val projectLogo: String?,
    val projectDescription: String?,
    val apartment: String?,
    val apartmentTypeNames: String?,
    val possessionDate: String?,
    val rate: String?,
    val projectBgImage: String?,
    val constructionStatus: String?,
    val readyToOccupy: Boolean?,
    val status: String?
)
