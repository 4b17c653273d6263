package unnamed

import android.app.Activity
import java.util.TimerTask

/** Runs the banner pager's page step on the UI thread each time the timer fires. */
class BannerTimerTask(val activity: Activity, val update: Runnable) : TimerTask() {
    override fun run() = activity.runOnUiThread(update)
}
