/*
 * Customer contact details, project id, title and an email OTP flag for creating a pool survey.
 */
package com.beltenor.brigade.data.models

data class PoolSurveyCreateRequest(
    val customerEmail: String,
    val customerMobile: String,
    val customerName: String,
    val mobileCountryCode: Int,
    val projectId: Int,
    val sendOtpToEmail: Boolean,
    val title: String
)
