package `in`.torvenor.sdk.gateway.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the SDK's fragments: a Fragment with its content layout, which can keep one root view
 * across view re-creation so a loaded web page survives.
 */
@Keep
open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    var hasInitializedRootView = false
    private var persistentView: View? = null

    fun getPersistentView(inflater: LayoutInflater, container: ViewGroup?, @LayoutRes layout: Int): View {
        val view = persistentView
        if (view == null) {
            return inflater.inflate(layout, container, false).also { persistentView = it }
        }
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }
}
