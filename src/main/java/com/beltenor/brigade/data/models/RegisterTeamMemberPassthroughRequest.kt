package com.beltenor.brigade.data.models

/** Adds the members of requestList to the channel partner's team. */
data class RegisterTeamMemberPassthroughRequest(
    val dcName: String?,
    val passThroughMetadata: PassThroughMetadata?,
    val passThroughData: PassThroughData?,
    val requestList: List<RequestListItem>
)
