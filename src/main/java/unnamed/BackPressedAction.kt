package unnamed

import android.app.Activity

import androidx.activity.OnBackPressedCallback

/** Back on a screen opened from a notification: the screen closes. */
class BackPressedAction(private val activity: Activity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finish()
    }
}
