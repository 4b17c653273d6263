/*
 * Gathers one incentive ladder's brokerage slabs, average percentage, dates and booking and
 * registration totals, all nullable; isOpen, the only mutable field, defaults to false.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class IncentiveItem(
    val activeBrokerageSlab: BrokerageSlab?,
    val avgBrokeragePercentage: Double?,
    val brokerageSlabs: List<BrokerageSlab>?,
    val endDate: String?,
    val ladderId: Int?,
    val name: String?,
    val bannerUrl: String?,
    val startDate: String?,
    val totalBookingAmount: Double?,
    val totalBookings: Int?,
    val totalRegistrationAmount: Double?,
    val totalRegistrations: Int?,
    var isOpen: Boolean = false
) : Serializable
