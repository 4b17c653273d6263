/*
 * Mutable, Serializable record of amounts, invoice and project details and booking items; totalTax
 * defaults to 0.0 and isReUpload to false.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class POList(
    var docLink: String,
    var id: Int,
    var number: String,
    var totalAmount: Double,
    var totalTax: Double = 0.0,
    var leadName: String?,
    var projectName: String,
    var invoiceNumber: String,
    var isReUpload: Boolean = false,
    var bookingDtoList: ArrayList<BookingItem>
): Serializable
