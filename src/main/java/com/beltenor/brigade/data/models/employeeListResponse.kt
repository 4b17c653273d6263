/*
 * Wraps a mutable list of employeeList records as one response.
 */
package com.beltenor.brigade.data.models

data class employeeListResponse(
    val employeeList: MutableList<employeeList>
)
