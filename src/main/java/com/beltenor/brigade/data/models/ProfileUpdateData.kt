/*
 * Holds one change entry, and any of its four fields may be null.
 */
package com.beltenor.brigade.data.models

data class ProfileUpdateData(
    val field: String?,
    val id: Int?,
    val requestedData: String?,
    val status: String?
)
