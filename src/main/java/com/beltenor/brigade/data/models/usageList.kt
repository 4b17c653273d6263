/*
 * A single name/value string pair; trainingData holds a list of these.
 */
package com.beltenor.brigade.data.models

data class usageList(
    val name: String,
    val value: String
)
