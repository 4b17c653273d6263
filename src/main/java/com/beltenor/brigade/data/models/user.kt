/*
 * Holds a user's profile, role data and two cpMaster links; only cpMaster, parentCPMaster,
 * userType and eligibleRoles are nullable.
 */
package com.beltenor.brigade.data.models

data class user(
    val id: Int,
    val name: String,
    val mobileNumber: String,
    val email: String,
    val hashId: String,
    val activeRole: String,
    val cpMaster: cpMaster?,
    val parentCPMaster: cpMaster?,
    val active: Boolean,
    val imageUrl: String,
    val userType: String?,
    val mobileCountryCode: String,
    val finishedFirstTimeLoginGuide: Boolean,
    val eligibleRoles: List<String>?
)
