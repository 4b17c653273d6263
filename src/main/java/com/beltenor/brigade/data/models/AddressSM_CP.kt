/*
 * Nullable address fields, with java.io.Serializable so whole instances can go through Java object
 * serialization; any part may be absent.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class AddressSM_CP(
    val city: String?,
    val country: String?,
    val id: Int?,
    val line1: String?,
    val line2: String?,
    val microMarket: String?,
    val pincode: String?,
    val state: String?,
    val subregion: String?
):Serializable
