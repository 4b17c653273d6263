/*
 * Holds one listed lead: nested LeadData plus status, expiry, comment and CRM ids, none nullable.
 */
package com.beltenor.brigade.data.models

data class LeadListContent(
    val active: Boolean,
    val comment: String,
    val crmId: String,
    val id: Int,
    val lead: LeadData,
    val leadExpiry: String,
    val projectCrmId: String,
    val projectName: String,
    val status: String
)
