package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/** Opens the system location settings from a dialog button. */
class LocationSettingsListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
