/*
 * A Serializable purchase order record; tax defaults to 0.0 when it is omitted.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class PurchaseOrder(
    var documentLink: String,
    var id: Int,
    var number: String,
    var amount: Double,
    var tax:Double = 0.0
):Serializable
