/*
 * Wraps one page of booking entries with paging counts; every field may be null.
 */
package com.beltenor.brigade.data.models

data class BookVisitRes(
    val content:List<contentBooking>?,
    val totalPages:Int?,
    val size:Int?
)
