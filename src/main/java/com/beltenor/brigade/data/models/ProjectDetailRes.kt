/*
 * Holds the details of one project as a plain data class. Every property is nullable except
 * projectId and id, so readers must null-check text fields, lists and nested objects before using
 * them.
 */
package com.beltenor.brigade.data.models

/**
 * Equality, hashCode and copy are generated from all constructor properties, so two instances are
 * equal only when each property's own equals agrees. The collection properties are declared as
 * mutable ArrayList, so code holding them can change their contents in place.
 */
data class ProjectDetailRes(
    val projectName: String?,
    val projectDescription: String?,
    val possessionDate: String?,
    val reraNumber: String?,
    val reraWebsite: String?,
    val rate: String?,
    val projectLogo: String?,
    val projectGalleries: ArrayList<projectGalleries>?,
    val projectLocation: ProjectLocation?,
    val projectIncentive: projectIncentive?,
    val developedBy: String?,
    val projectBrochures: ArrayList<projectBrochures>?,
    val ProjectFaqs: ArrayList<ProjectFaqs>?,
    val address: String?,
    val websiteUrl: String?,
    val apartment: String?,
    val apartmentTypeNames: String?,
    val customApartmentTypes: String?,
    val ProjectHighlights: ArrayList<ProjectHighlights>?,
    val projectPlants: ArrayList<ProjectPlants>?,
    val projectAdditionalHighlights: ArrayList<projectAdditionalHighlights>?,
    val projectTitle: String?,
    val aboutDeveloper: String?,
    val aboutDeveloperLogo: String?,
    val disclaimer: String?,
    val projectBgImage: String?,
    val area: String?,
    val tower: String?,
    val createdDate: String?,
    val constructionStatus: Int?,
    val projectId: Int,
    val id: Int,
    val projectMRP: ProjectMRP?,
    val status: String?,
    val digitalSalesKit: String?

)
