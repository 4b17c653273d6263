/*
 * Describes one meeting record, covering its timing, status, the people and ids involved,
 * distance, duration, notes and locations.
 */
package com.beltenor.brigade.data.models

/**
 * Only id, smId, smName, userId and teamMemberId are non-null, so readers must handle a missing
 * date, time, status, note or any coordinate, which are stored as strings.
 */
data class Meetings(
    val id: Int,
    val meetingDate: String?,
    val scheduledTime: String?,
    val endTime: String?,
    val status: String?,
    val representativeName: String?,
    val accountName: String?,
    val smId: Int,
    val smName: String,
    val userId: Int,
    val teamMemberId: Int,
    val distanceTravelledKm: Double?,
    val meetingDuration: Int?,
    val agenda: String?,
    val remarks: String?,
    val userFeedback: String?,
    val startLocationLatitude: String?,
    val startLocationLongitude: String?,
    val endLocationLatitude: String?,
    val endLocationLongitude: String?,
    val startLocationAddress: String?
)
