/*
 * Holds one business record with its area, coordinates, price and status.
 */
package com.beltenor.brigade.data.models

/**
 * Only lineCount (default false) and busUrl are mutable.
 */
data class businessList(
    val busId: Int,
    val busStatus: Int,
    val busArea: String,
    val busComment: String,
    val buslatitude: String,
    val buslongitude: String,
    val busPrice: String,
    val busCreatedDate: String,
    val cpName: String,
    var lineCount: Boolean = false,
    var busUrl: String?
)
