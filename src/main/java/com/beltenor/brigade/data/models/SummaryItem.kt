/*
 * A serializable value-key pair; key can be reassigned while value stays fixed.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class SummaryItem(val value : String , var key : String) : Serializable
