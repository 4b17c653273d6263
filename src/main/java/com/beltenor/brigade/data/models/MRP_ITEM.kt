/*
 * Serializable holder of a description, a URL and an integer flag, all nullable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class MRP_ITEM(
        val mrpDescription: String?,
        val mrpUrl: String?,
        val mrpFlag: Int?
) : Serializable
