/*
 * Amenity entry whose description, id and title may all be null; Serializable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class AmenitiesData(
    val description: String?,
    val id: Int?,
    val title: String?
):Serializable
