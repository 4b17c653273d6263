/*
 * Holds one opportunity record as immutable, non-null fields for lead, project, status and rating
 * details, with equality, copy and toString generated by the data class.
 */
package com.beltenor.brigade.data.models

/**
 * Times come in two forms: wdCreatedOn is a String and wdInsertedOn is a Long, so each needs
 * separate handling.
 */
data class Opportunity(
    val wdCreatedOn: String,
    val wdLeadNumber: String,
    val wdCpNumber: String,
    val wdCpId: Int,
    val wdLoyaltyId: Int,
    val wdLeadEmailId: String,
    val wdLeadId: String,
    val wdLeadName: String,
    val wdComment: String,
    val wdCpSfdcId: String,
    val wdStatus: String,
    val wdProjectName: String,
    val projectLogo:String,
    val wdCpName: String,
    val wdProjectId: String,
    val wdActive: Int,
    val wdInsertedOn: Long,
    val wdType: Int,
    val wdId: Int,
    val wdRating: String,
    val wdCpEmailId: String
)
