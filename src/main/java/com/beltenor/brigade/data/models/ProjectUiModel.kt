/*
 * Gathers every section of one project's detail view into a single Serializable value. The three
 * nullable lists may be absent. costructionModel is a var, so it can be replaced after
 * construction.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ProjectUiModel(
    val projectDetailFragItem: ProjectDetailFragItem,
    val amentiesList: ArrayList<projectGalleries>?,
    val locationItem: LocationFragItem,
    val downloadList: ArrayList<projectBrochures>?,
    val gallery: GalleryFragItem,
    val faqList: ArrayList<ProjectFaqs>?,
    val incentive: String,
    val websiteUrl: String,
    val aboutDeveloper: String,
    val construction: ConstructionItem,
    val aboutDeveloperLogo: String,
    var costructionModel: ArrayList<ConstructionProgressModel>,
    val projectMRP : ProjectMRP,
    val digitalSalesKit: String?
) : Serializable {
    /** Incentive creatives and towers, filled in after the detail itself arrives. */
    var incentives: ArrayList<projectIncentive> = arrayListOf()
    /**
     * Body properties sit outside equals, hashCode, copy and toString, so two models differing
     * only in these lists compare equal.
     */
    var towerlist: ArrayList<ProjectPlants> = arrayListOf()
}
