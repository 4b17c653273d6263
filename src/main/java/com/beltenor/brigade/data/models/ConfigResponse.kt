/*
 * Groups client id, app and version strings with a nested ConfigData object, all non-null.
 */
package com.beltenor.brigade.data.models

data class ConfigResponse(
    val clientId: String,
    val app: String,
    val version: String,
    val jsonConfig: ConfigData,
)
