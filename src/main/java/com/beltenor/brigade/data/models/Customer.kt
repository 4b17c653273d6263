/*
 * Customer record with visit counts and visit date strings, cp contact fields, booking, lead,
 * activities and a mutable selection flag.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * isSelected is a constructor property, so toggling it changes equals and hashCode; Java
 * serialization needs every non-null nested value to be serializable.
 */
data class Customer(
    val id: Int,
    val siteVisitCount: Int,
    val status: String?,
    val cpEmail: String?,
    val cpMobileNumber: String?,
    val cpName: String?,
    val firstVisitDate: String?,
    val lastVisitDate: String?,
    val visitScheduledDate: String?,
    val qualification : String?,
    val projectName: String,
    val booking: CMBooking?,
    val lead: LeadData,
    val activities: List<SiteVisitAcitity>?,
    var isSelected:Boolean = false
):Serializable
