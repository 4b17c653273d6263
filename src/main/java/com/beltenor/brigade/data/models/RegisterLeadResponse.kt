/*
 * Holds the lead fields of the input plus an Int id, without comment.
 */
package com.beltenor.brigade.data.models

data class RegisterLeadResponse(
    val email: String,
    val id: Int,
    val mobileNumber: String,
    val name: String,
    val projectId: String
)
