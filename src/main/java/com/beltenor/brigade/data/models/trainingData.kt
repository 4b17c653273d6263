/*
 * Pairs an id, name and usage text with a list of name/value usageList entries.
 */
package com.beltenor.brigade.data.models

data class trainingData(
    val dataId: Int,
    val dataName: String,
    val dataUsage: String,
    val usageList: List<usageList>
)
