/*
 * Holds a required brochure id plus optional email, mobile, website and WhatsApp values.
 */
package com.beltenor.brigade.data.models

data class CustomBrochureRequest(
    val email: String?,
    val mobileNumber: String?,
    val projectBrochureId: Int,
    val website: String?,
    val whatsApp: String?
)
