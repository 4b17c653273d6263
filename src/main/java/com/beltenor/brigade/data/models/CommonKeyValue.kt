/*
 * Immutable pair of a non-null title string and a non-null value string.
 */
package com.beltenor.brigade.data.models

data class CommonKeyValue(val title: String,
                                val value: String)
