/*
 * Holds one booking's agreement value, brokerage amount and percentage, and its brokerage slabs.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Java serialization succeeds only if the slab elements are also serializable; id and isOpen are
 * mutable.
 */
data class LadderItem(
    var id: Int,
    val agreementValue: Double?,
    val bookingBrokerageSlabs: List<BookingBrokerageSlabs>?,
    val brokerage: Double?,
    val brokeragePercentage: Double?,
    val leadName: String?,
    val projectName: String?,
    var isOpen: Boolean = false,
) : Serializable
