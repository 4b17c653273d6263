/*
 * A status label and id pair, either of which may be null, with no selection flag.
 */
package com.beltenor.brigade.data.models

data class StatusFilter(val status: String?, val statusId: String?)
