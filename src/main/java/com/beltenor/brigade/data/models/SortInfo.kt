/*
 * Same three flags as Sort, but as a separate type, so equals never matches across them.
 */
package com.beltenor.brigade.data.models

data class SortInfo(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
)
