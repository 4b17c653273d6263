/*
 * Holds one lead's contact details and project name; every field may be null.
 */
package com.beltenor.brigade.data.models

data class LeadDataForAllLeads(
    val id: Int?,
    val name: String?,
    val email: String?,
    val mobileNumber: String?,
    val address: String?,
    val projectName: String?
)
