/*
 * Serializable string coordinates plus a googleLocation string that may be null.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class LocationItem(
    val latitude: String,
    val longitude: String,
    val googleLocation: String?
) : Serializable
