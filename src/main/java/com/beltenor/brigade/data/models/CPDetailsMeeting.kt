/*
 * Plain data holder grouping one meeting's details, including its project choices and marketing
 * activities.
 */
package com.beltenor.brigade.data.models

/**
 * As a data class, equality, hashCode and copy cover all six constructor properties.
 */
data class CPDetailsMeeting(
    val id: Int,
    val category: String,
    val competitionWorkingFor: String,
    val teamSize: Int,
    val lastFYRevenueCr: String,

    val interestedProjects: List<ProjectFilterItem>,

    val marketingActivities: List<String>,

)
