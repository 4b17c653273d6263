/*
 * Immutable record with a name, numeric id, status, active flag and role, plus a nested
 * CPListCpMaster.
 */
package com.beltenor.brigade.data.models

data class CPListContent(
    val active: Boolean,
    val activeRole: String,
    val name: String,
    val id: Int,
    val status: String,
    val cpMaster: CPListCpMaster
)
