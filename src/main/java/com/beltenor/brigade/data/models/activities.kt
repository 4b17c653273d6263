/*
 * Holds one activity record; only mobileNumber and timestamp are non-null, and Serializable lets
 * the object be passed whole.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class activities(
    val id: Int?,
    val status: String?,
    val email: String?,
    val mobileNumber: String,
    val name: String?,
    val type: String?,
    val timestamp: String,
    val crmId: String?,
    val comment: String?,
    val projectName: String?,
    val projectId: Int?
):Serializable
