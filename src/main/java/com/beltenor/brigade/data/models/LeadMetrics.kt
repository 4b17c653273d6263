/*
 * Holds seven lead counts: one overall total plus one count per stage, such as enquiry, site
 * visit, booking and loss.
 */
package com.beltenor.brigade.data.models

data class LeadMetrics(
    val totalLeadCount: Int,
    val enquirySubmittedLeadCount: Int,
    val siteVisitDoneLeadCount: Int,
    val bookingsDoneLeadCount: Int,
    val registrationDoneLeadCount: Int,
    val lostLeadCount: Int,
    val cancelledLeadCount: Int
)
