/*
 * Exposes package-level helpers as static methods on one object, so Java screens can call them as
 * AppUtils.method. Most methods forward unchanged to the top-level function of the same name.
 * Several pairs are two names for one call: showToast and showMessage, getTrimmedText and
 * trimmedText, hasInvalidFileName and isDisallowed. No method keeps state, so they can be called
 * in any order.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ConfigResponse
import java.util.Date

/** The helpers of AppUtilsKt.kt under the object name some screens call them through. */
object AppUtils {
    /**
     * A null message is turned into an empty string before forwarding, so callers may pass a
     * server message that is missing.
     */
    @JvmStatic
    fun showToast(context: Context, message: String?) = unnamed.showToast(context, message ?: "")

    @JvmStatic
    fun showShortToast(context: Context, message: String?) = unnamed.showShortToast(context, message ?: "")

    /**
     * Same call as showToast under a second name.
     */
    @JvmStatic
    fun showMessage(context: Context, message: String?) = unnamed.showToast(context, message ?: "")

    /**
     * Builds a long toast here rather than forwarding; a null message shows an empty toast.
     */
    @JvmStatic
    fun showErrorMessage(context: Context, message: String?) =
        Toast.makeText(context, message ?: "", Toast.LENGTH_LONG).show()

    @JvmStatic
    fun getTrimmedText(editText: EditText): String = unnamed.getTrimmedText(editText)

    /**
     * Same call as getTrimmedText under a second name.
     */
    @JvmStatic
    fun trimmedText(editText: EditText): String = unnamed.getTrimmedText(editText)

    /**
     * Unlike the two methods above, returns the field's text exactly as typed, spaces included.
     */
    @JvmStatic
    fun textOf(editText: EditText): String = editText.text.toString()

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Returns without doing anything when the activity has no content view, such as before its
        // layout is set.
        val view = activity.findViewById<View>(android.R.id.content) ?: return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The content view's window token identifies the window whose keyboard is hidden; flag 0
        // asks for no special hiding behaviour.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hasNoSpecialCharacters(text: String): Boolean = unnamed.hasNoSpecialCharacters(text)

    /** True when the file's extension is one the config (or the default list) disallows. */
    @JvmStatic
    fun hasInvalidFileName(context: Context, fileName: String?): Boolean = isDisallowedExtension(context, fileName)

    /**
     * Same check as hasInvalidFileName under a second name.
     */
    @JvmStatic
    fun isDisallowed(context: Context, fileName: String?): Boolean = isDisallowedExtension(context, fileName)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = unnamed.isNetworkAvailable(context)

    @JvmStatic
    fun isSalesManagerOrEmployee(context: Context): Boolean = unnamed.isSalesManagerOrEmployee(context)

    @JvmStatic
    fun isSalesRole(context: Context): Boolean = unnamed.isSalesRole(context)

    @JvmStatic
    fun isFinanceRole(context: Context): Boolean = unnamed.isFinanceRole(context)

    @JvmStatic
    fun isChannelPartner(context: Context): Boolean = unnamed.isChannelPartner(context)

    @JvmStatic
    fun isAccountOwner(context: Context): Boolean = unnamed.isAccountOwner(context)

    /** The sales-manager filter is for SM team leads; the partner filter for sales managers and employees. */
    @JvmStatic
    fun isSmFilterEnabled(context: Context): Boolean = isSmTeamLead(context)

    /**
     * Uses the same role check as isSalesManagerOrEmployee.
     */
    @JvmStatic
    fun isCpFilterEnabled(context: Context): Boolean = unnamed.isSalesManagerOrEmployee(context)

    /**
     * May be null, for example when no config has been saved yet.
     */
    @JvmStatic
    fun getConfigResponse(context: Context): ConfigResponse? = UserPrefs.getConfig(context)

    @JvmStatic
    fun getThemedString(context: Context, type: Int): String = getThemeStatValue(context, type)

    @JvmStatic
    fun parseTimestamp(timestamp: String): Date? = unnamed.parseTimestamp(timestamp)

    @JvmStatic
    fun formatDate(dateString: String): String = unnamed.formatDate(dateString)

    @JvmStatic
    fun formatTime(dateString: String): String = unnamed.formatTime(dateString)

    @JvmStatic
    fun formatTimeOnly(dateString: String): String = unnamed.formatTimeOnly(dateString)

    @JvmStatic
    fun formatDateMonthShort(dateString: String): String = unnamed.formatDateMonthShort(dateString)

    /**
     * Runs the list's entry animation through loadAnimation.
     */
    @JvmStatic
    fun runLayoutAnimation(context: Context, recyclerView: RecyclerView) = loadAnimation(context, recyclerView)
}
