/*
 * Serializable, immutable record of five non-null strings: gallery id, project id, url, tag line,
 * caption.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ConstructionProgressItem(
        val gallId: String, val projectId: String, val url: String, val tagLine: String, val caption: String
) : Serializable
