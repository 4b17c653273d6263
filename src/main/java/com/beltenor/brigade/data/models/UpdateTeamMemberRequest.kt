package com.beltenor.brigade.data.models

/** The edited fields of a team member; userId is the member's mobile (null when adding). */
data class UpdateTeamMemberRequest(
    val token: String?,
    val email: String?,
    val mobile: Mobile?,
    val name: String?,
    val userId: Long?
)
