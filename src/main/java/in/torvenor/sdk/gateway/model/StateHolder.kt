package `in`.torvenor.sdk.gateway.model

import androidx.annotation.Keep

/** Holds the signing flow's latest state, which the toolbar buttons hand to the host app. */
@Keep
class StateHolder<T> {
    var state: T? = null
}
