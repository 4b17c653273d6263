/*
 * All fields are nullable; cpMobile is a Long and cpRERA accepts any type.
 */
package com.beltenor.brigade.data.models

data class MeetingCpDetail(
    val meetingId: Long?,
    val cpName: String?,
    val cpCompanyName: String?,
    val cpMobile: Long?,
    val cpStatus: String?,
    val cpRERA: Any?,
)
