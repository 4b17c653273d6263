/*
 * Serializable location record whose latitude and longitude are non-null strings, while the other
 * fields are nullable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ProjectLocation(
    val latitude: String,
    val longitude: String,
 val googleLocation: String?,
 val id:Int?,
 val projectName:String?
):Serializable
