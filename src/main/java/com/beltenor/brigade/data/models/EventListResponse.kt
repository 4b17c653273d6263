/*
 * Wraps one page of events in a body field that is never null.
 */
package com.beltenor.brigade.data.models

data class EventListResponse(
    val body: EventBody
)
