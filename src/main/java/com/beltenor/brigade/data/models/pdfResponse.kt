/*
 * Wraps a single CollateralPdf string as the whole response.
 */
package com.beltenor.brigade.data.models

data class pdfResponse(
    val CollateralPdf: String
)
