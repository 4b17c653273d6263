/*
 * Holds six non-null strings, type1 to type6, with no further structure.
 */
package com.beltenor.brigade.data.models

data class dataInfo(
    val type1: String,
    val type2: String,
    val type3: String,
    val type4: String,
    val type5: String,
    val type6: String
)
