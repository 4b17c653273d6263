/*
 * Wraps a nullable list of Meetings in the single field content.
 */
package com.beltenor.brigade.data.models

data class contents(
    val content: List<Meetings>?,
)
