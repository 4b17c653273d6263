/*
 * Adjustment record: amount and bookingId are required Ints, date and reason may be null.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class AdjustmentDetails(
    var amount: Int,
    var bookingId: Int,
    var date: String?,
    var reason: String?
):Serializable
