/*
 * Holds one lead's contact, income and CRM details, with every field non-null.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Implements Serializable, and keeps the mobile country code as an Int apart from the String
 * number.
 */
data class LeadData(
    val active: Boolean,
    val address: String,
    val crmId: String,
    val email: String,
    val id: Int,
    val income: String,
    val leadSource: String,
    val maritalStatus: String,
    val mobileCountryCode: Int,
    val mobileNumber: String,
    val name: String,
    val occupation: String
) : Serializable
