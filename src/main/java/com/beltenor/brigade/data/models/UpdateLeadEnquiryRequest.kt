/*
 * Carries three optional contact strings: email, mobile number and name.
 */
package com.beltenor.brigade.data.models

data class UpdateLeadEnquiryRequest(
    val email: String?,
    val mobileNumber: String?,
    val name: String?
)
