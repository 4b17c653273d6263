/*
 * Wraps a mutable list of cpList entries as one filter result.
 */
package com.beltenor.brigade.data.models

data class filterCpRes(
    val cpList: MutableList<cpList>
)
