/*
 * Wraps a ShareConstructionItem with an index, a mutable isSelected flag and a fixed gallId, and
 * is serializable along with that item.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ShareConstructionSub(
    var index : Int,
    var shareObj: ShareConstructionItem,
    var isSelected : Boolean,
    val gallId: Int
) : Serializable
