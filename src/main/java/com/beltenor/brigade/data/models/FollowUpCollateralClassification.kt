/*
 * Groups collateral entries under a nullable header, with isOpen defaulting to false.
 */
package com.beltenor.brigade.data.models

data class FollowUpCollateralClassification(
    var id: Int,
    var header: String?,
    var content: List<FollowUpCollateral>,
    var isOpen: Boolean = false,
)
