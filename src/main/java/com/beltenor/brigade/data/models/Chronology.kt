/*
 * Immutable pair of a calendar-type string and an id string; Kotlin types make both non-null.
 */
package com.beltenor.brigade.data.models

data class Chronology(
    val calendarType: String,
    val id: String
)
