/*
 * Bundles one CpDetails UserItem with a list of ReraItems entries.
 */
package com.beltenor.brigade.data.models

data class ProfileResult(
    val CpDetails: UserItem,
    val reraList :List<ReraItems>
)
