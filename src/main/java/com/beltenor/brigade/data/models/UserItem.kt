/*
 * Carries one user record made of identity, contact, company and agreement fields, where only
 * reraList and position can be changed after construction.
 */
package com.beltenor.brigade.data.models

/**
 * Data class equality, hashCode and copy cover every constructor field, including the mutable list
 * and position.
 */
data class UserItem(
    val cpId: Int,
    val cpFirstName: String,
    val cpLastName: String,
    val cpPhone: String?,
    val cpEmailId: String?,
    val cpBillingAddress: String?,
    val cpImage: String?,
    val cpSfdcid: String?,
    val cpLoyaltyId: Int?,
    val cpType: Int?,
    val cpStatus: Int,
    val cpCreatedBy: String,
    val cpCountryCode: String?,
    val cpMobile: String?,
    val cpPANNo: String?,
    var reraList: List<ReraItems>,
    val cpCompanyWebsite: String?,
    val cpOrganisationName: String?,
    var position: Int,
    val cpLogo: String = "",
    val cpCompanyCategory: String,
    val cpAgreementStartDate: String,
    val cpAgreementEndDate: String,
    val cpBrokerType: String
)
