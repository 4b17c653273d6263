/*
 * Six-field record with id, first name, phone, email and rate, without CPTeamMembers' last name or
 * status codes.
 */
package com.beltenor.brigade.data.models

data class CPTeamMembersList(
    val cpId: Int,
    val cpSfdcid: String,
    val cpFirstName: String,
    val cpPhone: String,
    val cpEmailId: String,
    val trainingRate: String
)
