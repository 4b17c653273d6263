/*
 * Describes a brochure; docNewURL is its only var, so it can be reassigned after construction.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class projectBrochures(
    val name: String?,
    val url: String?,
    var docNewURL: String?,
    val customizable: Boolean?,
    val id: Int?
):Serializable
