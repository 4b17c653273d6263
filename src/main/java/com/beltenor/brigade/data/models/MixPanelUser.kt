package com.beltenor.brigade.data.models

/** The signed-in user as sent to Mixpanel and kept as JSON under MIX_PANEL_USER. */
data class MixPanelUser(
    val id: Int,
    val name: String?,
    val companyName: String?,
    val mobileNumber: String?,
    val emailId: String?,
    val workingLocation: String?,
    val profileImg: String?,
    val reraIds: String?,
    val documents: List<documents>?,
    val parentCp: cpMaster?,
    val parentId: Int,
    val userEntity: String?,
    val mobileCountryCode: String?,
    val mobileNumber2: String?,
    val deviceId: String?,
    val cpTypeTags: List<String>,
    val userType: String?,
    val userTypeDescription: String?,
    val tenantName: String?,
    val relationshipId: Int,
    val cpEntity: String?,
    val leadStatus: String?,
    val project: String?,
    val leadStage: String?
)
