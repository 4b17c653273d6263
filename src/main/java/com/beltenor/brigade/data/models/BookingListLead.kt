/*
 * Models the lead nested in a booking as an immutable Serializable data class, so a
 * BookingListContent holding it can be serialized with it.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * All 31 properties are non-null String, Int or Boolean values in the primary constructor, so
 * equals, hashCode and copy cover every one.
 */
data class BookingListLead(
    val active: Boolean,
    val address: String,
    val country: String,
    val createdBy: Int,
    val createdOn: String,
    val crmId: String,
    val email: String,
    val hashId: String,
    val id: Int,
    val income: String,
    val leadOwner: String,
    val leadSource: String,
    val maritalStatus: String,
    val mobileCountryCode: Int,
    val mobileNumber: String,
    val name: String,
    val occupation: String,
    val projectName: String,
    val rating: String,
    val referrerComment: String,
    val referrerProject: String,
    val referrerTower: String,
    val referrerType: String,
    val referrerUnitNumber: String,
    val relationToReferrer: String,
    val status: String,
    val unitNumber: String,
    val updatedBy: Int,
    val updatedOn: String,
    val verified: Boolean,
    val websiteVisitCount: Int
) : Serializable
