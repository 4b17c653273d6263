/*
 * Wraps a single notification count so that a response body such as a JSON object with a count key
 * can be parsed into it.
 */
package com.beltenor.brigade.data.models

data class NotificationCountItem(
    val count:Int
)
