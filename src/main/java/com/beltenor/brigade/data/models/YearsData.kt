/*
 * Pairs a from-year and a to-year as strings with a mutable selection flag.
 */
package com.beltenor.brigade.data.models

data class YearsData(var yearFrom: String, var yearTo: String, var isSelected: Boolean)
