/*
 * Pairs a replaceable list of brokerage records with a separate total count.
 */
package com.beltenor.brigade.data.models

data class brokerageResult(
    var brokerageList: List<brokerageList>,
    val totalRecords: Int
)
