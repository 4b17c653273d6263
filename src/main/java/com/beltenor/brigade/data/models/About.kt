/*
 * Holds about and support content in which every field is nullable, so any of them may be absent.
 */
package com.beltenor.brigade.data.models

/**
 * Three fields reuse CommonKeyValue and the other twelve are plain strings.
 */
data class About(
    val aboutApp: CommonKeyValue?,
    val aboutCompany: CommonKeyValue?,
    val aboutCompanyGroup: CommonKeyValue?,
    val faq: String?,
    val invoice: String?,
    val privacyPolicy: String?,
    val termsOfService: String?,
    val video: String?,
    val agreementSigning: String?,
    val builderLogoUrl: String?,
    val banner: String?,
    val summary: String?,
    val title: String?,
    val helplineNumber: String?,
    val supportEmail: String?,
)
