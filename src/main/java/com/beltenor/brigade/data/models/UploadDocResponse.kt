/*
 * Carries one status string, which is null when no status is present.
 */
package com.beltenor.brigade.data.models

data class UploadDocResponse(
    val status: String?
)
