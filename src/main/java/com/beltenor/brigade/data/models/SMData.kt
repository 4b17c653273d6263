/*
 * Plain id and name pair, compared by value as a data class.
 */
package com.beltenor.brigade.data.models

data class SMData(val id: Int,
                  val name: String)
