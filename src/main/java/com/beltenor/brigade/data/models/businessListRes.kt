/*
 * Pairs a list of business records with a separate total record count.
 */
package com.beltenor.brigade.data.models

data class businessListRes(
    val businessList: List<businessList>,
    val totalRecords: Int
)
