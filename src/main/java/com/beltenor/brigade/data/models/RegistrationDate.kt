/*
 * Holds one date-time as separate calendar and clock fields, with the month given both as text and
 * as a number.
 */
package com.beltenor.brigade.data.models

data class RegistrationDate(
    val chronology: Chronology,
    val dayOfMonth: Int,
    val dayOfWeek: String,
    val dayOfYear: Int,
    val hour: Int,
    val minute: Int,
    val month: String,
    val monthValue: Int,
    val nano: Int,
    val second: Int,
    val year: Int
)
