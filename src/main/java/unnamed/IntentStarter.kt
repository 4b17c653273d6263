package unnamed

import android.app.Activity
import android.content.Intent

/**
 * Opens a prepared share intent in the app chooser, on the screen's main thread (the files were
 * prepared in the background). Takes the screen and the intent in either order.
 */
class IntentStarter(private val code: Int, first: Any, second: Any) : Runnable {
    private val activity: Activity = (first as? Activity) ?: second as Activity
    private val intent: Intent = (first as? Intent) ?: second as Intent

    override fun run() {
        activity.runOnUiThread {
            activity.startActivity(Intent.createChooser(intent, "Share via"))
        }
    }
}
