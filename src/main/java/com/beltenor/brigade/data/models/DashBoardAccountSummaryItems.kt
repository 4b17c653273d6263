/*
 * A mutable pair of non-null text values, Header and Names, both reassignable.
 */
package com.beltenor.brigade.data.models

data class DashBoardAccountSummaryItems(
    var Header: String,
    var Names: String
)
