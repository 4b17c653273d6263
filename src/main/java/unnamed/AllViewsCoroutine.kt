package unnamed

import android.view.View
import android.view.ViewGroup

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
                yieldAll(h04(v94(this@allViews), u94.a))
            }
        }
    }
