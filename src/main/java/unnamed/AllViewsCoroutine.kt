package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * This view followed by all of its descendants, recursively.
 */
inline val View.allViews: Sequence<View>
    get() {
        // Lazy: descendants are visited only while the sequence is iterated. A plain View yields
        // just itself.
        return sequence {
            yield(this@allViews)
            if (this@allViews is ViewGroup) {
                yieldAll(this@allViews.descendants)
            }
        }
    }
