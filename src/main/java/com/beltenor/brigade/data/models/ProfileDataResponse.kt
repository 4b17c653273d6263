/*
 * Holds one profile as immutable values; only parentCPMaster may be null, and attached documents
 * come as a list of type-and-number pairs.
 */
package com.beltenor.brigade.data.models

data class ProfileDataResponse(
    val active: Boolean,
    val activeRole: String,
    val cpMaster: ProfileDataCPMaster,
    val email: String,
    val mobileCountryCode: Int,
    val mobileNumber: String,
    val name: String,
    val imageUrl: String,
    val parentCPMaster: cpMaster?,
    val id: Int,
    val company: String,
    val documents: List<ProfileDetailData>,
)
