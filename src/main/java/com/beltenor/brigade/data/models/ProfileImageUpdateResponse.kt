/*
 * Carries the user record returned by a profile image update; all its fields are nullable.
 */
package com.beltenor.brigade.data.models

data class ProfileImageUpdateResponse(
    val email: String?,
    val id: Int?,
    val imageUrl: String?,
    val loginAttemptCount: Int?,
    val mobileCountryCode: Int?,
    val mobileNumber: String?,
    val name: String?,
    val userTypes: List<String>?
)
