/*
 * Describes one user account through its identity, contact, role, block status, device and
 * training fields, plus a nested RegistrationCpMaster.
 */
package com.beltenor.brigade.data.models

data class RegistrationUser(
    val accountBlockExpiry: Any,
    val accountBlockReason: Any,
    val accountBlocked: Boolean,
    val active: Boolean,
    val activeRole: String,
    val cpMaster: RegistrationCpMaster,
    val deviceRegistrationId: String,
    val deviceType: String,
    val eligibleRoles: List<String>,
    val email: String,
    val employee: Any,
    val finishedFirstTimeLoginGuide: Boolean,
    val id: Int,
    val hashId: String,
    val imageUrl: String,
    val loginAttemptCount: Int,
    val mobileCountryCode: Int,
    val mobileNumber: String,
    val name: String,
    val teamMember: Any,
    val title: Any,
    val trainingProgress: Double,
    val userTypes: List<String>
)
