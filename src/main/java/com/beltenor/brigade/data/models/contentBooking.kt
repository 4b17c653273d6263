/*
 * Holds one project-linked record with contact details, status, type and timestamp.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Serializable; only id and projectId are non-null.
 */
data class contentBooking(

    val id: Int,
    val type: String?,
    val timestamp: String?,
    val status: String?,
    val email: String?,
    val mobileNumber: String?,
    val crmId: String?,
    val comment: String?,
    val name: String?,
    val projectName: String?,
    val projectId: Int

) : Serializable
