/*
 * Holds one booking with mutable fields; only the adjustments list may be null, and every other
 * field must be given.
 */
package com.beltenor.brigade.data.models

data class BookingItem(
    var brokerage: Double,
    var leadName: String,
    var projectName:String,
    var unitNumber:String,
    var bookingStatus:String,
    var adjustments: List<AdjustmentDetails>?
) :java.io.Serializable
