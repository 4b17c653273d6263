/*
 * Holds one FAQ entry; isChecked is mutable, defaults to false, and takes part in data-class
 * equality.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ProjectFaqs(
    val answer: String?,
    val question: String?,
    val id: Int,
    val projectName: String?,
    var isChecked : Boolean = false
): Serializable
