/*
 * Holds a nullable list of year strings in a var, so it can be reassigned.
 */
package com.beltenor.brigade.data.models

data class years(
    var years: List<String>?
)
