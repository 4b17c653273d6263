/*
 * Wraps a single UserItem under the CpDetails property.
 */
package com.beltenor.brigade.data.models

data class collateralResult(
    val CpDetails: UserItem
)
