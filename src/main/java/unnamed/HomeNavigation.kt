package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.beltenor.winnre.larsentoubro.R

/** Opens [screen] from [activity] with the app's forward transition. */
fun launchAct(activity: Activity, screen: Class<*>) {
    activity.startActivity(Intent(activity, screen))
    activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
}

/** Explains a denied permission and offers the app's system settings page for [packageName]. */
fun openSettingDialog(activity: Activity, title: String, message: String, packageName: String) {
    AlertDialog.Builder(activity).setTitle(title).setMessage(message)
        .setPositiveButton("Settings") { _, _ ->
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** A phone number of 10 digits (the country code picker's number is checked the same way). */
fun isValidPhoneNumber(number: String, countryCode: String?, context: android.content.Context): Boolean =
    number.trim().length == 10 && number.trim().all { it.isDigit() }
