/*
 * Mutable record of one uploadable document, where only docType is fixed.
 */
package com.beltenor.brigade.ui.uploaddoc.model

data class DocumentUploadData(
    var itemName: String,
    val docType: Int,
    var isFileSelected: Boolean,
    var fileUrl: String?,
    var status: String
)
