/*
 * Holds one entry with a first name, a string id and an integer id.
 */
package com.beltenor.brigade.data.models

data class cpList(
    val cpFirstName: String,
    val cpSFDCId: String,
    val cpId: Int
)
