/*
 * Immutable title/value pair with a visibility flag; title and value may be null.
 */
package com.beltenor.brigade.data.models

data class CpHomeCardItem(
    val title: String?,
    val value: String?,
    val visible: Boolean
)
