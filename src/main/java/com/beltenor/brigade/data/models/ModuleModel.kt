/*
 * Result wrapper that pairs a mutable ArrayList of contentModules entries with a separate
 * totalElements count. That count is not derived from the list's size.
 */
package com.beltenor.brigade.data.models

import java.util.ArrayList

data class ModuleModel(
    val content: ArrayList<contentModules>,
    val totalElements: Int

)
