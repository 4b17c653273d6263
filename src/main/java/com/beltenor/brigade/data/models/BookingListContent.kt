/*
 * Models one booking, with its lead and activities, as a Serializable data class; only the
 * constructor fields, isSelected included, count in equals, hashCode, toString and copy.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class BookingListContent(
    val active: Boolean?,
    val activities: ArrayList<SiteVisitAcitity>?,
    val comment: String?,
    val createdOn: String?,
    val id: Int,
    val lead: BookingListLead?,
    val projectName: String,
    val status: String?,
    val cpName: String,
    val cpCrmId: String?,
    var isSelected: Boolean = false
) : Serializable {
    // Edits of the booking's site visit, copied in by AddBookingActivity before it is saved.
    var siteVisitId: String? = null
    var siteVisitIdMongo: String? = null
    var siteVisitName: String? = null
    var siteVisitEmail: String? = null
    var siteVisitNumber: String? = null
    var siteVisitNotes: String? = null
    var siteVisitTime: String? = null
    var siteVisitDate: String? = null
    var siteVisitStatus: String? = null
    /**
     * Like the site-visit fields above, cpId is declared in the body, so copy() leaves it null and
     * equality ignores it.
     */
    var cpId: String? = null
}
