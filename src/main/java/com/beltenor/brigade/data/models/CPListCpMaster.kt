/*
 * Immutable value holding a company name and a category string, nested inside CPListContent.
 */
package com.beltenor.brigade.data.models

data class CPListCpMaster(
    val companyName: String,
    val category: String
)
