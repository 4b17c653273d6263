package com.beltenor.brigade.data.models

/** A project's incentive (scheme) creatives. */
data class IncentiveResponse(
    val data: ArrayList<projectIncentive>?
)
