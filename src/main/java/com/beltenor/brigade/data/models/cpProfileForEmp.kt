/*
 * Pairs one UserItem with a mutable ArrayList of ReraItems entries.
 */
package com.beltenor.brigade.data.models

data class cpProfileForEmp(
    val cpdetails: UserItem,
    val reraDetails: ArrayList<ReraItems>
)
