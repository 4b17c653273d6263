/*
 * Holds one account's profile record as immutable values: most text and numeric fields are
 * nullable, while the flags, the mobile number, the three lists and the cpMaster and employee
 * objects are required.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * As a data class, equality, hashCode, toString and copy cover all thirty-five properties. Java
 * serialization works only if each non-null nested value is itself Serializable; otherwise it
 * throws NotSerializableException.
 */
data class CPDetailsSM(
	val aadhaarTransactionID: String?,
	val accountBlockExpiry: String?,
	val accountBlockReason: String?,
	val accountBlocked: Boolean,
	val active: Boolean,
	val activeRole: String?,
	val address: AddressSM_CP?,
	val bankAccount: BankAccountSM_CP?,
	val company: String?,
	val cpMaster: CpMasterSM_CP,
	val crmId: String?,
	val deleted: Boolean,
	val deviceRegistrationId: String?,
	val deviceType: String?,
	val documents: List<ProfileDocument>,
	val eligibleRoles: List<String>,
	val email: String?,
	val employee: EmployeeSM_CP,
	val finishedFirstTimeLoginGuide: Boolean,
	val hashId: String?,
	val id: Int?,
	val imageUrl: String?,
	val isVerified: Boolean,
	val lastLoginDate: String?,
	val mobileCountryCode: Int?,
	val mobileNumber: String,
	val mobileOtp: Boolean,
	val name: String?,
	val relationWithParent: String?,
	val residentialStatus: String?,
	val salt: String?,
	val sessionToken: String?,
	val title: String?,
	val trainingProgress: Int?,
	val userTypes: List<String>
) : Serializable
