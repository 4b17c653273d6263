package com.beltenor.brigade.data.models

/** The AR/VR tour created for a project; vrId identifies it while it is prepared. */
data class ArVrResponse(
    val vrId: String?
)
