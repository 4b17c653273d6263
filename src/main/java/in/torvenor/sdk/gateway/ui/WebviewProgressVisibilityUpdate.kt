/*
 * Sets the fragment's progress bar visibility from a boolean loading flag. invoke makes a fresh
 * instance through create and runs invokeSuspend directly. That call completes in one pass with no
 * suspension and returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package `in`.torvenor.sdk.gateway.ui

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

// Shows or hides the progress bar whenever the fragment's loading state changes.
@DebugMetadata(c = "in.torvenor.sdk.gateway.ui.WebviewFragment\$progressChangeObservable\$1\$onPropertyChanged\$1", f = "WebviewFragment.kt", l = [], m = "invokeSuspend")
class WebviewProgressVisibilityUpdate : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Expected to be an ObservableBoolean. It is read on each run, so the bar follows the value
     * current at that moment.
     */
    val observable : Observable
    val fragment : WebviewFragment
    constructor(
        observable: Observable,
        fragment: WebviewFragment,
        completion: Continuation<in WebviewProgressVisibilityUpdate>?): super(2, completion as Continuation<Any?>?) {
        this.observable = observable
        this.fragment = fragment
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return WebviewProgressVisibilityUpdate(observable, fragment, completion as Continuation<in WebviewProgressVisibilityUpdate>)
    }

    public override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as WebviewProgressVisibilityUpdate).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Throws ClassCastException unless the observable is an ObservableBoolean.
        val isLoading: Boolean = (observable as ObservableBoolean).get()
        // True shows the bar; false removes it from layout with GONE. If binding or progressBar is
        // null, the assignment is skipped silently.
        fragment.binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        return Unit
    }
}
