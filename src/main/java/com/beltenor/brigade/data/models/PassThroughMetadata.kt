package com.beltenor.brigade.data.models

/** How the new team member's login is set up. */
data class PassThroughMetadata(val fallbackSpId: String?, val password: String?, val generatePasswordLink: Boolean)
