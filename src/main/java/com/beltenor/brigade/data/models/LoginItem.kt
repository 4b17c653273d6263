/*
 * Pairs a status string with a ResultItem; neither field may be null.
 */
package com.beltenor.brigade.data.models

data class LoginItem(
        val status: String,
        val result: ResultItem
)
