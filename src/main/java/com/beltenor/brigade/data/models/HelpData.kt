/*
 * Bundles a support email address and a helpline number as two plain strings.
 */
package com.beltenor.brigade.data.models

data class HelpData(val supportEmail:String,val helplineNumber:String)
