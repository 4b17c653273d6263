/*
 * Wraps a nullable amenities list; Serializable lets the whole response be passed along.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class amenitiesRes(
    val content:List<AmenitiesData>?
):Serializable
