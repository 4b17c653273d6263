/*
 * Generic envelope: integer status and tokenStatus, message, and result typed T.
 */
package com.beltenor.brigade.data.models

data class ApiResponse<T>(
    var status: Int,
    var message: String,
    var tokenStatus: Int,
    var result: T
)
