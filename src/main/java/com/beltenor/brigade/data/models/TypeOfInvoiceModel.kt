/*
 * Holds an optional visibility flag plus a reassignable, mutable list of strings.
 */
package com.beltenor.brigade.data.models

data class TypeOfInvoiceModel(

    val isVisible: Boolean?,
    var invoice_type_enum: ArrayList<String>
)
