/*
 * Pairs a non-null crmId string with a non-null integer id.
 */
package com.beltenor.brigade.data.models

data class ProfImageUpdateTeamMember(
    val crmId: String,
    val id: Int
)
