/*
 * Pairs a RewardInfo with FAQ entries, which Gson reads from the rewardFaq key, plus redeem and
 * upgrade strings.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class RewardsModel (
    val rewardInfo: RewardInfo,
    @SerializedName("rewardFaq") val rewardFaqList: ArrayList<ProjectFaqs>,
    val redeem: String,
    val upgrade: String
)
