/*
 * Three non-null flags recording whether an ordering is empty, sorted or unsorted.
 */
package com.beltenor.brigade.data.models

data class ProjectIncentiveSort(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
)
