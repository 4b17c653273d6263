/*
 * Describes one survey question; every field is nullable, and possibleAnswers and restrictedUrls
 * are single strings rather than lists.
 */
package com.beltenor.brigade.data.models

data class Question(
    val id: Int?,
    val question: String?,
    val type: String?,
    val optional: Boolean?,
    val priority: Int?,
    val possibleAnswers: String?,
    val startDate: String?,
    val endDate: String?,
    val active: Boolean?,
    val surveyType: String?,
    val entityType: String?,
    val restrictedUrls: String?,
    val clients: List<Client>?
)
