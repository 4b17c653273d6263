/*
 * One activity log entry whose five fields are all non-null strings.
 */
package com.beltenor.brigade.data.models

data class ActivityLogData(
    val dateTime: String,
    val logTitle: String,
    val scheduleStatus: String,
    val scheduleDateTime: String,
    val activityDescription: String
)
