/*
 * Holds a Serializable document record whose text fields are nullable, while id, required and the
 * GST declaration flag always carry values.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Dates and status fields are free-form nullable strings; no parsing or validation happens in this
 * class.
 */
data class Document_SM_CP(
    val documentNumber: String?,
    val expiryDate: String?,
    val gstDeclarationAccepted: Boolean,
    val gstDeclarationAcceptedDate: String?,
    val id: Int,
    val link: String?,
    val rejectionReason: String?,
    val required: Boolean,
    val state: String?,
    val status: String?,
    val type: String?
) : Serializable
