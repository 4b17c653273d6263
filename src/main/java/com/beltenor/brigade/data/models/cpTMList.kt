/*
 * Holds one non-null list whose property name matches its element type, CPTeamMembersList.
 */
package com.beltenor.brigade.data.models

data class cpTMList(
    val CPTeamMembersList: List<CPTeamMembersList>
)
