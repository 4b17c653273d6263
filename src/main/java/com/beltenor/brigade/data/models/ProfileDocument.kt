/*
 * Holds one profile document as a flat record mixing review status, registration, bank and signing
 * details; only status and type are required, the rest nullable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Serializable lets instances travel whole; link and reraState are var, so changing them alters
 * equals and hashCode, and folder defaults to "Common" only when omitted.
 */
data class ProfileDocument(
    val documentNumber: String?,
    val id: Int?,
    var link: String?,
    val rejectionReason: String?,
    val status: String,
    val type: String,
    val reraNumber: String?,
    var reraState: String?,
    val expiryDate: String?,
    val issueDate: String?,
    val reraId : Int?,
    val accountNumber: String?,
    val bankAddress: String?,
    val bankName: String?,
    val beneficiaryName: String?,
    val ifscCode: String?,
    val message: String?,
    val updatedOn: String?,
    val name: String?,
    val pdfTemplateAvailable: Boolean?,
    val required: Boolean?,
    val requireSignature: Boolean?,
    val signingRequestId: String?,
    val requireNumber: Boolean?,
    val signingStatus: String?,
    val gstDeclarationAccepted: Boolean?,
    val folder: String? = "Common",
    val state : String? = null,
) : Serializable
