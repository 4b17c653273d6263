/*
 * Describes one brokerage slab by name, type and amount; every field may be null.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class BookingBrokerageSlabs(
    val amount: Double?,
    val slabType: String?,
    val slabName: String?
) : Serializable
