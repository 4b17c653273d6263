/*
 * Holds a nullable visibility flag together with nullable title and message text.
 */
package com.beltenor.brigade.data.models

data class VisibleTitleModel(
    val isVisible: Boolean?,
    val title: String?,
    val message: String?
)
