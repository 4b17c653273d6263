/*
 * Mutable, Java-serializable record pairing an index and id with a URL and selection flag.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ConstructionSub(
    var index :Int,
    var urlString:String,
    var isSelected:Boolean,
    var id:Int
): Serializable
