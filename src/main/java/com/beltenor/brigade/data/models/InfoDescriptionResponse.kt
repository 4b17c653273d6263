/*
 * Wraps a nullable list of InfoDescription items under a content field.
 */
package com.beltenor.brigade.data.models

data class InfoDescriptionResponse(
    val content: List<InfoDescription>?
)
