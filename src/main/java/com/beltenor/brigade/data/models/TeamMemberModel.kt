/*
 * Pairs a team member list with a total record count; Gson reads the list from the JSON key
 * CPTeamMembersList.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TeamMemberModel(
    @field:SerializedName("CPTeamMembersList") val cPTeamMembersList: ArrayList<CPTeamMembers>,
    val totalRecords: Int
)
