/*
 * Immutable company record with its document list, address, logo and status; every field is
 * nullable, so callers must handle absent values.
 */
package com.beltenor.brigade.data.models

data class ProfImageUpdateCpMaster(
    val approvalDate: String?,
    val companyName: String?,
    val crmId: String?,
    val documents: List<ProfImageUpdateDocument>?,
    val hqAddress: String?,
    val id: Int?,
    val logo: String?,
    val status: String?,
    val termsAccepted: Boolean?,
    val website: String?
)
