/*
 * A notification record holding the message, sender, recipient, type and created and updated
 * details; every property is read-only and non-null.
 */
package com.beltenor.brigade.data.models

data class NotificationListContent(
    val createdBy: String,
    val createdOn: String,
    val deviceType: String,
    val id: Int,
    val message: String,
    val notificationFrom: String,
    val notificationTo: String,
    val notificationType: String,
    val title: String,
    val updatedBy: String,
    val updatedOn: String,
    val userId: Int
)
