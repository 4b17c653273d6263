/*
 * Holds one non-null string key with its non-null string value.
 */
package com.beltenor.brigade.data.models

data class KeyValuePair(
    val key: String,
    val value: String
)
