/*
 * Describes one brokerage slab; every field is nullable, so callers must handle absent values.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class BrokerageSlab(
    val brokerageType: String?,
    val brokerageValue: Double?,
    val rangeStart: Double?,
    val rangeType: String?,
    val rewardLink: String?,
    val rewardName: String?
):Serializable
