package unnamed

import android.app.Activity
import android.content.Intent

import com.beltenor.winnre.larsentoubro.R

/** Opens [screen] from [activity] with the app's forward transition. */
fun launchAct(activity: Activity, screen: Class<*>) {
    activity.startActivity(Intent(activity, screen))
    activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
}
