/*
 * Holds three sort-state flags, any of which may be null.
 */
package com.beltenor.brigade.data.models

data class ProjectIncentiveSortX(
    val empty: Boolean?,
    val sorted: Boolean?,
    val unsorted: Boolean?
)
