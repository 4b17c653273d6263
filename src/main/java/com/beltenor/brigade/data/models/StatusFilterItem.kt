/*
 * A serializable status option whose selected flag starts false unless given and can be toggled
 * later.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class StatusFilterItem(val status: String?, val statusId: String?, var selected: Boolean = false) : Serializable
