/*
 * Carries a status and a message, both nullable, so either may be missing.
 */
package com.beltenor.brigade.data.models

data class createCollateralPdfResponse(
    val status: String?,
    val message: String?
)
