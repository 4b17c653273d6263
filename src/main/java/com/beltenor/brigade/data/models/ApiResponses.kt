/*
 * Generic envelope whose status is a String and payload is data, typed T.
 */
package com.beltenor.brigade.data.models

data class ApiResponses<T>(
    val data: T,
    val message: String,
    val status: String
)
