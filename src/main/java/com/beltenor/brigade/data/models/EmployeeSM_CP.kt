/*
 * Serializable employee record whose four properties, including the nested GroupCompanySM_CP, are
 * all nullable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class EmployeeSM_CP(
    val crmId: String?,
    val employeeCode: String?,
    val groupCompany: GroupCompanySM_CP?,
    val id: Int?
):Serializable
