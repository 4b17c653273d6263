/*
 * Pairs a content type with a ProjectFilterItem; both properties are mutable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class AccountSummaryFilter(var contentType:String,var item:ProjectFilterItem):Serializable
