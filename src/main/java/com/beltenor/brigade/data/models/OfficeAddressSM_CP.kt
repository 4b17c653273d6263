/*
 * An office address record in which every field is nullable, so any part of the address may be
 * missing.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Implementing Serializable lets instances go through standard Java serialization.
 */
data class OfficeAddressSM_CP(
    val city: String?,
    val createdOn: String?,
    val id: Int?,
    val line1: String?,
    val line2: String?,
    val microMarket: String?,
    val pincode: String?,
    val state: String?,
    val subregion: String?
):Serializable
