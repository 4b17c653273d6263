@file:JvmName("DispatcherUtilsKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.beltenor.winnre.larsentoubro.R

/** The view with this id in the activity's layout, as the shared dispatchers look views up. */
fun Activity.findCachedViewById(id: Int): View? = findViewById(id)

/** The view with this id in the fragment's view, as the shared dispatchers look views up. */
fun Fragment.findCachedViewById(id: Int): View? = view?.findViewById(id)

/** A message to the user, as the shared dispatchers report errors and results. */
fun Context.showMessage(message: String?) = Toast.makeText(this, message ?: "", Toast.LENGTH_LONG).show()

/** Keeps the billing address the profile screen shows (key "address" in the user's prefs). */
fun saveAddress(context: Context, address: String) =
    context.getSharedPreferences(context.getString(R.string.user_data), Context.MODE_PRIVATE)
        .edit().putString("address", address).apply()
