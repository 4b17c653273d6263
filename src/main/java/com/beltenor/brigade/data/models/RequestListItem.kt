package com.beltenor.brigade.data.models

/** One team member to add: name, role, e-mail and mobile. */
data class RequestListItem(
    val generatePasswordLink: Boolean,
    val email: String?,
    val role: String?,
    val mobile: Mobile?,
    val tlId: String?,
    val tmId: Int?,
    val tmName: String?
)
