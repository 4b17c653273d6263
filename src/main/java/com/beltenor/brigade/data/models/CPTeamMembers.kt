/*
 * Immutable member record with identifiers, contact details, rate, numeric status codes and an
 * image string; equality compares all twelve fields.
 */
package com.beltenor.brigade.data.models

data class CPTeamMembers(
    val cpId: Int,
    val cpSfdcid: String,
    val cpFirstName: String,
    val cpLastName: String,
    val cpPhone: String,
    val cpEmailId: String,
    val trainingRate: String,
    val cpEmpanelStatus: Int,
    val cpStatus: Int,
    val cpType: Int,
    val cpImage: String,
    val flag: Int
)
