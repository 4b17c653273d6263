/*
 * Holds a lead's contact and profile fields; every field is nullable, and Serializable lets
 * instances go through Java serialization.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class lead (
    val active: Boolean?,
    val address: String?,
    val email: String?,
    val leadSource: String?,
    val maritalStatus: String?,
    val name: String?,
    val occupation: String?,
    val mobileNumber: String?,
    val id: Int?
): Serializable
