/*
 * Holds one bank account's details, all nullable except the document, which must itself be
 * Serializable for Java serialization to succeed.
 */
package com.beltenor.brigade.data.models

data class BankAccountSM_CP(
    val accountNumber: String?,
    val address: String?,
    val bankName: String?,
    val beneficiaryName: String?,
    val branchCode: String?,
    val cpstatus: String?,
    val document: ProfileDocument,
    val id: Int?,
    val ifscCode: String?
) :java.io.Serializable
