/*
 * Groups status and template settings, kept as raw JSONObjects, with an UploadConfig; every field
 * may be null.
 */
package com.beltenor.brigade.data.models

import org.json.JSONObject

data class InvoiceConfig(
    val status: JSONObject?,
    val upload: UploadConfig?,
    val templates: JSONObject?
)
