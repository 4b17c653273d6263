/*
 * Holds a profile response in which every field may be null except address.
 */
package com.beltenor.brigade.data.models

data class profileResponse(
    val id : Int?,
    val website: String?,
    val hqAddress: String?,
    val status: String?,
    val termsAccepted: Boolean?,
    val address: String
)
