/*
 * One brokerage slab made of type, value, range start and range type, each nullable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ActiveBrokerageSlab(
    val brokerageType: String?,
    val brokerageValue: Double?,
    val rangeStart: Double?,
    val rangeType: String?
):Serializable
