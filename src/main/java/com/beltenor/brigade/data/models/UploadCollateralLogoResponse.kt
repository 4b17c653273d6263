/*
 * Holds a company record with a documents list, logo and terms flag, all non-null.
 */
package com.beltenor.brigade.data.models

data class UploadCollateralLogoResponse(
    val approvalDate: String,
    val companyName: String,
    val crmId: String,
    val documents: List<Document>,
    val hqAddress: String,
    val id: Int,
    val logo: String,
    val status: String,
    val termsAccepted: Boolean,
    val website: String
)
