/*
 * Pairs a youtubeUrl with a mutable list of image strings, and can be written with Java
 * serialization.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ShareConstructionItem(
    var youtubeUrl: String,
    var imageArray : ArrayList<String>
) : Serializable
