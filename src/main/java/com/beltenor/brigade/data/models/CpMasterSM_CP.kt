/*
 * Immutable Java-serializable record of company, address, agreement, registration, RERA and
 * consent fields, held mostly as nullable strings with dates kept unparsed.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Status, streetAddress, subregion, officeAddress, reraMasters and both Boolean flags are non-null
 * and must always be given. Java serialization of an instance also needs OfficeAddressSM_CP and
 * every ReraMasterSM_CP element to be Serializable.
 */
data class CpMasterSM_CP(
    val aadhaarTransactionId: String?,
    val address: String?,
    val agreementEndDate: String?,
    val agreementStartDate: String?,
    val approvalDate: String?,
    val brokerType: String?,
    val city: String?,
    val companyName: String?,
    val country: String?,
    val cpTypeOther: String?,
    val crmId: String?,
    val gstDeclarationAccepted: Boolean,
    val gstDeclarationAcceptedDate: String?,
    val id: Int?,
    val logo: String?,
    val microMarket: String?,
    val officeAddress: OfficeAddressSM_CP,
    val pincode: String?,
    val registrationDate: String?,
    val registrationSubmissionDate: String?,
    val reraMasters: List<ReraMasterSM_CP>,
    val salesPersonMobileNumber: String?,
    val salesPersonName: String?,
    val state: String?,
    val status: String,
    val streetAddress: String,
    val subregion: String,
    val termsAccepted: Boolean,
    val termsAcceptedDate: String?,
    val type: String?,
    val website: String?
): Serializable
