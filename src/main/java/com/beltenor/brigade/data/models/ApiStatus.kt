/*
 * Untyped status envelope: String status, message, and data of any type or null.
 */
package com.beltenor.brigade.data.models

data class ApiStatus(
    val status: String,
    val message:String,
    val data: Any?,
)
