/*
 * Carries reward totals, a tier, and walk-in and deal counts, points and string values;
 * Serializable so instances can be passed whole.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class RewardInfo(
    val totalPoints: Int,
    val tier: Int,
    val totalDeal: Int,
    val totalWalkins: Int,
    val walkinPoints: Int,
    val quartWalkins: Int,
    val walkinValue: String,
    val dealValue: String,
    val quartDeal: Int,
    val dealPoints: Int
) : Serializable
