/*
 * Holds one visit activity record: contact details, project, status, CRM flag and who created or
 * updated it and when, all kept as values.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Every field is a val and the dates stay unparsed Strings; Serializable lets instances pass
 * through Java serialization.
 */
data class SiteVisitAcitity(
    val comment: String,
    val createdBy: Int,
    val createdOn: String,
    val crmId: String,
    val email: String,
    val id: Int,
    val mobileNumber: String,
    val name: String,
    val projectId: Int,
    val projectName: String,
    val status: String,
    val timestamp: String,
    val type: String,
    val updatedBy: Int,
    val updatedByCRM: Boolean,
    val updatedOn: String
) : Serializable
