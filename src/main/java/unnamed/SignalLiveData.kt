package unnamed

import androidx.lifecycle.MutableLiveData

/** LiveData a screen pushes its own events through. */
class SignalLiveData<T> : MutableLiveData<T>() {
    fun emit(signal: T) {
        value = signal
    }
}
