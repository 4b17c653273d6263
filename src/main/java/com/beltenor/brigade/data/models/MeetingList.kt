/*
 * Pairs a Summary, which can be reassigned after construction, with a fixed contents value.
 */
package com.beltenor.brigade.data.models

data class MeetingList(

    var summary: Summary,
    val data: contents
)
