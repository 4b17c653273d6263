/*
 * Holds one project's detail data as read-only properties, where only projectId is non-null, so
 * callers must null-check every other value before using it.
 */
package com.beltenor.brigade.data.models

/**
 * As a data class, its equals, hashCode, copy and toString all use every listed property. The
 * amentiesList, galleryList and detailsList fields share one element type. The ArrayList fields
 * can still be changed in place even though they are declared with val.
 */
data class ProjectDetailItem(
    val projectName: String?,
    val projectDescription: String?,
    val possessionDate: String?,
    val reraNumber: String?,
    val reraWebsite: String?,
    val rate: String?,
    val projectLogo: String?,
    val amentiesList: ArrayList<projectGalleries>?,
    val location: ProjectLocation?,
    val incentiveList: projectIncentive?,
    val developedBy: String?,
    val downloadList: ArrayList<projectBrochures>?,
    val faqList: ArrayList<ProjectFaqs>?,
    val galleryList: ArrayList<projectGalleries>?,
    val detailsList: ArrayList<projectGalleries>?,
    val address: String?,
    val websiteUrl: String?,
    val apartment: String?,
    val highlightList: List<ProjectHighlights>?,
    val additionalHighlightList: List<projectAdditionalHighlights>?,
    val projectTitle: String?,
    val aboutDeveloper: String?,
    val aboutDeveloperLogo: String?,
    val disclaimer: String?,
    val projectBgImage: String?,
    val area: String?,
    val createdDate: String?,
    val constructionStatus: Int?,
    val projectId : Int,
    val project_MRP: ProjectMRP?

)
