package `in`.torvenor.sdk.gateway.ui

import android.view.View
import com.beltenor.winnre.larsentoubro.R
import unnamed.bt3
import unnamed.ca0
import unnamed.ci0
import unnamed.pa1
import unnamed.q44
import unnamed.w90
import unnamed.xm2
import unnamed.zm2

// Updates the connectivity banner whenever the fragment's internet state changes.
@ci0(c = "in.torvenor.sdk.gateway.ui.WebviewFragment\$internetObservable\$1\$onPropertyChanged\$1", f = "WebviewFragment.kt", l = [], m = "invokeSuspend")
class WebviewInternetStatusUpdate : bt3, pa1 {
    val observable : xm2
    val fragment : WebviewFragment
    constructor(
        observable: xm2,
        fragment: WebviewFragment,
        completion: ca0<in WebviewInternetStatusUpdate>?): super(completion) {
        this.observable = observable
        this.fragment = fragment
    }

    public override fun create(value: Any?, completion: ca0<*>): ca0<q44> {
        // Each run gets a fresh instance with the same observable and fragment. The value argument
        // is ignored.
        return WebviewInternetStatusUpdate(observable, fragment, completion as ca0<in WebviewInternetStatusUpdate>)
    }

    public override fun d(value: Any?, completion: Any?): Any? {
        return (create(value, completion as ca0<*>) as WebviewInternetStatusUpdate).invokeSuspend(q44.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // Throws ClassCastException if the observable is not a zm2.
        val isOnline: Boolean = (observable as zm2).b
        // Each binding update is skipped without error while binding or the view is null.
        fragment.binding?.statusText?.text = fragment.getString(if (isOnline) R.string.back_online else R.string.no_internet_connection)
        // requireContext runs only when binding and statusBar are non-null. It throws if the
        // fragment is detached.
        fragment.binding?.statusBar?.setBackgroundColor(w90.b.a(fragment.requireContext(), if (isOnline) R.color.green else R.color.red))
        fragment.binding?.statusBar?.visibility = if (isOnline) View.GONE else View.VISIBLE
        return q44.a
    }
}
