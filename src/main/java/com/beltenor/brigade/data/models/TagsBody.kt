/*
 * Wraps a nullable list of Tags under content, so callers must handle null.
 */
package com.beltenor.brigade.data.models

data class TagsBody(
    val content:List<Tags> ?
)
