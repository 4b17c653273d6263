package com.beltenor.brigade.data.models

/** A lead or site visit as the add-booking form collects it. */
data class BookingContentRequest(
    val name: String,
    val email: String,
    val mobileNumber: String,
    val projectId: String,
    val projectName: String,
    val cpId: String,
    val comment: String?,
    val date: String?,
    val time: String?,
    val quantity: Int,
    val status: String?,
    val leadAssignType: String? = null,
    val preApprovedLoan: Boolean? = null
)
