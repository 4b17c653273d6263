/*
 * Wraps a list of RegisteredEvents under one content field.
 */
package com.beltenor.brigade.data.models

data class RegisteredEventsResponse(
    var content: List<RegisteredEvents>
)
