/*
 * Wraps a list of LaunchProjectContent entries under one content field.
 */
package com.beltenor.brigade.data.models

data class LaunchedProjectResponse(
    val content: List<LaunchProjectContent>
)
