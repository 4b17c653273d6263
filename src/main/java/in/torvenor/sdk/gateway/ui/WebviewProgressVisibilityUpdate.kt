package `in`.torvenor.sdk.gateway.ui

import android.view.View
import unnamed.bt3
import unnamed.ca0
import unnamed.ci0
import unnamed.pa1
import unnamed.q44
import unnamed.xm2
import unnamed.zm2

// Shows or hides the progress bar whenever the fragment's loading state changes.
@ci0(c = "in.torvenor.sdk.gateway.ui.WebviewFragment\$progressChangeObservable\$1\$onPropertyChanged\$1", f = "WebviewFragment.kt", l = [], m = "invokeSuspend")
class WebviewProgressVisibilityUpdate : bt3, pa1 {
    val observable : xm2
    val fragment : WebviewFragment
    constructor(
        observable: xm2,
        fragment: WebviewFragment,
        completion: ca0<in WebviewProgressVisibilityUpdate>?): super(completion) {
        this.observable = observable
        this.fragment = fragment
    }

    public override fun create(value: Any?, completion: ca0<*>): ca0<q44> {
        // A fresh instance per run shares the observable and fragment. The value argument is
        // ignored.
        return WebviewProgressVisibilityUpdate(observable, fragment, completion as ca0<in WebviewProgressVisibilityUpdate>)
    }

    public override fun d(value: Any?, completion: Any?): Any? {
        return (create(value, completion as ca0<*>) as WebviewProgressVisibilityUpdate).invokeSuspend(q44.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // Throws ClassCastException unless the observable is a zm2.
        val isLoading: Boolean = (observable as zm2).b
        // Nothing happens when binding or progressBar is null.
        fragment.binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        return q44.a
    }
}
