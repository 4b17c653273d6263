package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Helpers of the embedded e-sign SDK. */

/** Registers a receiver for the SDK's own in-app broadcasts; other apps cannot reach it. */
fun tlbRegisterReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
    ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
}
