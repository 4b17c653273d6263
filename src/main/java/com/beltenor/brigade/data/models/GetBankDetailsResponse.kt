/*
 * Holds one bank account record as non-null strings, plus an integer id and an attached
 * ProfileDocument.
 */
package com.beltenor.brigade.data.models

data class GetBankDetailsResponse(
    val accountNumber: String,
    val address: String,
    val bankName: String,
    val beneficiaryName: String,
    val cpstatus: String,
    val document: ProfileDocument,
    val id: Int,
    val ifscCode: String,
    val accountType:String
)
