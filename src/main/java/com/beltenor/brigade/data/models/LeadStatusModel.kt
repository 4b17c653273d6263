/*
 * Wraps a single status string in a Serializable value that is compared by content.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class LeadStatusModel(val bkStatus : String) : Serializable
