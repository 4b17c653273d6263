/*
 * Wraps exactly one non-null cpMaster value.
 */
package com.beltenor.brigade.data.models

data class teamMember(
    val cpMaster: com.beltenor.brigade.data.models.cpMaster
)
