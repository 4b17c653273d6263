/*
 * Wraps an integer status, a message, a token status and a collateralResult payload, all non-null.
 */
package com.beltenor.brigade.data.models

data class cpLogoResponse(
    val status: Int,
    val message: String,
    val tokenStatus: Int,
    val result: collateralResult
)
