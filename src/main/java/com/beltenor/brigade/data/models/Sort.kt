/*
 * Three sort flags held independently; nothing here keeps sorted and unsorted consistent.
 */
package com.beltenor.brigade.data.models

data class Sort(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
)
