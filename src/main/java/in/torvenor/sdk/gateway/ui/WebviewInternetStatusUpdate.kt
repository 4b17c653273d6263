/*
 * Drives the fragment's connectivity banner from a boolean observable. invoke builds a fresh copy
 * through create and runs invokeSuspend at once. invokeSuspend has no suspension point, so it
 * finishes in one pass and returns Unit. When online the bar is hidden; when offline it is shown
 * in red with the no-connection text.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package `in`.torvenor.sdk.gateway.ui

import android.view.View
import com.beltenor.winnre.larsentoubro.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

// Updates the connectivity banner whenever the fragment's internet state changes.
@DebugMetadata(c = "in.torvenor.sdk.gateway.ui.WebviewFragment\$internetObservable\$1\$onPropertyChanged\$1", f = "WebviewFragment.kt", l = [], m = "invokeSuspend")
class WebviewInternetStatusUpdate : SuspendLambda, Function2<Any?, Any?, Any?> {
    val observable : Observable
    val fragment : WebviewFragment
    constructor(
        observable: Observable,
        fragment: WebviewFragment,
        completion: Continuation<in WebviewInternetStatusUpdate>?): super(2, completion as Continuation<Any?>?) {
        this.observable = observable
        this.fragment = fragment
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance carries the same observable and fragment, so each run reads the value
        // current at that moment.
        return WebviewInternetStatusUpdate(observable, fragment, completion as Continuation<in WebviewInternetStatusUpdate>)
    }

    public override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as WebviewInternetStatusUpdate).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Throws ClassCastException if the observable is not an ObservableBoolean.
        val isOnline: Boolean = (observable as ObservableBoolean).get()
        // If binding or the target view is null, each safe-call assignment is skipped and its
        // right side is not evaluated. That means getString and requireContext are not called in
        // that case.
        fragment.binding?.statusText?.text = fragment.getString(if (isOnline) R.string.back_online else R.string.no_internet_connection)
        fragment.binding?.statusBar?.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), if (isOnline) R.color.green else R.color.red))
        fragment.binding?.statusBar?.visibility = if (isOnline) View.GONE else View.VISIBLE
        return Unit
    }
}
