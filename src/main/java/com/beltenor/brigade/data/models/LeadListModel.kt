/*
 * Holds one lead or booking record as an immutable set of string fields, with no parsing or
 * checks, so that it can be passed along whole through Java serialization.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Value equality covers all 27 fields. Dates and amounts stay raw strings. Only eight fields, from
 * projectLogo on, may be null; building an instance with null in any other field fails.
 */
data class LeadListModel (
    val bkBookingId: String,
    val bkBookingSfdcId: String,
    val bkLeadId: String,
    val bkLeadName: String,
    val bkLeadEmail: String,
    val bkLeadPhone: String,
    val bkProjectId: String,
    val bkProjectName: String,
    val bkCreatedOn: String,
    val bkStatus: String,
    val bkCpSfdcId: String,
    val bkCpName: String,
    val bkCpPhone: String,
    val bkRegistrationDate: String,
    val projectLogo: String?,
    val developed_by: String?,
    val brokerageValue: String,
    val bkLeadExpiry: String,
    val dateOfVisit: String,
    val brokAgreementValue: String,
    val bkCpId: String,
    val bkRating: String?,
    val bkBookingDate: String?,
    val bkHouseNo: String?,
    val bkViewType: String?,
    val bkF2FDate: String?,
    val bkEnquiryId: String?
): Serializable
