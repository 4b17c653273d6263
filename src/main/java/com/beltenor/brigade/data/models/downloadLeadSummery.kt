/*
 * Carries a non-null status and message string, with no payload beyond them.
 */
package com.beltenor.brigade.data.models

data class downloadLeadSummery(
    val status: String,
    val message: String
)
