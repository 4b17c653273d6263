package `in`.torvenor.sdk.gateway.model

import androidx.annotation.Keep

/** Told about the gateway toolbar's FAQ and close buttons, with the signing state at that moment. */
@Keep
interface AdditionalFunctionalInterfaces<T> {
    fun onFaqClick(currentState: T?)
    fun onCloseClick(currentState: T?)
}
