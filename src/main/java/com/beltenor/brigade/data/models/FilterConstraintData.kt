/*
 * Pairs a filter constraint's name and icon with a mutable selection flag.
 */
package com.beltenor.brigade.data.models

data class FilterConstraintData (
    val constraintName: String,
    val  constraintIcon: String,

    var  isSelected: Boolean
)
