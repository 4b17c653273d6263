/*
 * Wraps a status and a message with a MeetingCpDetail that may be absent.
 */
package com.beltenor.brigade.data.models

data class MeetingCpDetailResponse(

    val status: String,
    val message:String,
    val data: MeetingCpDetail?
)
