package unnamed

import androidx.lifecycle.Observer

/** Keeps a state observed while its screen shows nothing for it. */
class EmptyObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}
