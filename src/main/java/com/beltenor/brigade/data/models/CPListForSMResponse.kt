/*
 * Wraps a mutable ArrayList of CommonCPDataForSM entries in one non-null content field.
 */
package com.beltenor.brigade.data.models

data class CPListForSMResponse(
    val content: ArrayList<CommonCPDataForSM>
)
