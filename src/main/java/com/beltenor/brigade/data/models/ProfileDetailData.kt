/*
 * Pairs a document's type with its number, both kept as text.
 */
package com.beltenor.brigade.data.models

data class ProfileDetailData(val type: String, val documentNumber: String)
