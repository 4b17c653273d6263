/*
 * Groups an id, name and usage text with a non-null list of usageList entries.
 */
package com.beltenor.brigade.data.models

data class projectData(
    val dataId: Int,
    val dataName: String,
    val dataUsage: String,
    val usageList: List<usageList>
)
