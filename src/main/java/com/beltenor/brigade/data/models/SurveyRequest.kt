/*
 * Holds one survey submission as a single value: the customer's contact, work and profile details,
 * project and pool identifiers, and nested answer, document and question lists.
 */
package com.beltenor.brigade.data.models

/**
 * Every property is nullable with no default, so callers must pass each one, null included, and
 * readers must handle null for any field, the three lists among them.
 */
data class SurveyRequest(
    val id: Int?,
    val customerName: String?,
    val customerNameAsPerPan: String?,
    val customerEmail: String?,
    val customerMobile: String?,
    val customerAlternateMobile: String?,
    val customerDOB: String?,
    val customerCompanyName: String?,
    val customerCompanyLocation: String?,
    val customerOfficeAddress: String?,
    val customerOfficeTelephone: String?,
    val customerPincode: String?,
    val function: String?,
    val industry: String?,
    val occupation: String?,
    val title: String?,
    val sendOtpToEmail: Boolean?,
    val mobileCountryCode: Int?,
    val projectId: Int?,
    val poolSurveyTriggerStatus: String?,
    val poolSurveyQuestionPoolId: String?,
    val createdOn: String?,
    val answerList: List<Answer>?,
    val documentList: List<Documen>?,
    val questionList: List<Question>?
)
