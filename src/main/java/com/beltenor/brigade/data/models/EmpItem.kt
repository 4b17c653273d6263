/*
 * Immutable employee record in which every property is required and non-null except empStatus,
 * which may be null.
 */
package com.beltenor.brigade.data.models

data class EmpItem(
    val empId: Int,
    val empName: String,
    val empPhone: String,
    val empCreatedOn: String,
    val empFileName: String,
    val empImage: String,
    val empType: Int,
    val empStatus: Int?,
)
