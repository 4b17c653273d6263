/*
 * A notification record whose fields are read-only except ntStatus, which can be changed after
 * construction.
 */
package com.beltenor.brigade.data.models

data class NotificationItem(
    val ntType: Int,
    val ntCreatedBy: String,
    val ntNvgId: Int,
    val ntTitile: String,
    var ntStatus: Int,
    val ntDate: String,
    val ntDescription: String,
    val ntId: Int,
    val ntImp: Int
)
