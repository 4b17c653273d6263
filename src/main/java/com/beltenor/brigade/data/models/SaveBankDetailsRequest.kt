/*
 * Holds the bank account fields sent to save bank details; only accountType may be null.
 */
package com.beltenor.brigade.data.models

data class SaveBankDetailsRequest(
    val accountNumber: String,
    val address: String,
    val bankName: String,
    val beneficiaryName: String,
    val ifscCode: String,
    val accountType : String?
)
