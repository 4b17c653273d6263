/*
 * Pairs a list of NotificationListContent items with a separate totalRecords count.
 */
package com.beltenor.brigade.data.models

data class GetNotificationsResponse(
    val content: List<NotificationListContent>,
    val totalRecords: Int
)
