/*
 * Returns the saved bank fields plus a numeric id and a cpstatus string, all non-null.
 */
package com.beltenor.brigade.data.models

data class SaveBankDetailsResponse(
    val accountNumber: String,
    val address: String,
    val bankName: String,
    val beneficiaryName: String,
    val cpstatus: String,
    val id: Int,
    val ifscCode: String
)
