/*
 * Holds an address keyed by id, with every location field nullable.
 */
package com.beltenor.brigade.data.models

data class ProjectAddress(
    val id: Long,
    val city: String?,
    val state: String?,
    val subregion: String?,
    val pincode: String?,
    val country: String?
)
