/*
 * Gson annotations pin each JSON key, so renaming a Kotlin property leaves the key unchanged.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

/**
 * Team size and revenue are held as strings rather than numbers, so nothing here parses them.
 */
data class UpdateCpDetail(
    @SerializedName("id")
    val id: Int,
    @SerializedName("category")
    val category: String,
    @SerializedName("interestedProjects")
    val interestedProjects: List<ProjectFilterItem>,
    @SerializedName("competitionWorkingFor")
    val competitionWorkingFor: String,
    @SerializedName("teamSize")
    val teamSize: String,
    @SerializedName("marketingActivities")
    val marketingActivities: List<String>,
    @SerializedName("lastFYRevenueCr")
    val lastFYRevenueCr: String
)
