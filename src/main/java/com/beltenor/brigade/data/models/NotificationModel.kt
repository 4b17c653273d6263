/*
 * Pairs a list of NotificationItem entries, which Gson reads from the NotificationList key, with a
 * totalRecords count.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NotificationModel(
    @SerializedName("NotificationList")
    val notificationList: ArrayList<NotificationItem>,
    val totalRecords: Int
)
