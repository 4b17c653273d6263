/*
 * Pairs a position with a loyalty id; Serializable, so Java serialization can write it.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class LeadList(
    var Position: Int,
    var LoyaltyId: Int
) : Serializable
