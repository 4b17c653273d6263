/*
 * Amenity with a fixed title and description and a mutable isChecked flag.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class AmenitiesShareItem(
    val title: String,
    val description: String,
    var isChecked: Boolean
):Serializable
