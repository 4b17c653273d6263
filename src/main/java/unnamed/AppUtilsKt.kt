/*
 * Collects stateless helpers that Android screens call directly. They cover date-string parsing
 * and reformatting, currency and number formatting, input checks, Glide image loading, toolbar,
 * keyboard and dialog setup, role checks over the eligible-role list kept by UserPrefs, and a
 * logout routine that clears stored session values and restarts at the login screen. Most date
 * helpers follow one scheme: try fixed SimpleDateFormat patterns in order, then fall back to an
 * empty string or today's date when none parse. The Context, Activity, View and Fragment
 * extensions at the end only forward to the plain functions, and @JvmName keeps their JVM names
 * apart.
 */
@file:JvmName("AppUtilsKt")

package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.text.InputFilter
import android.util.Base64
import android.util.Patterns
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import java.io.IOException
import java.net.URL
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Returns null for empty input or when no pattern parses, and never throws.
 */
fun parseTimestamp(timestamp: String): Date? {
    if (timestamp.isEmpty()) {
        return null
    }
    // The order matters: DateFormat.parse(String) ignores trailing text, so trying "yyyy-MM-dd"
    // first would accept a full timestamp and silently drop its time. The most specific pattern
    // therefore goes first.
    val formats = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" to Locale.getDefault(),
        "yyyy-MM-dd'T'HH:mm:ss" to Locale.US,
        "yyyy-MM-dd" to Locale.US
    )
    for ((pattern, locale) in formats) {
        try {
            val formatter = SimpleDateFormat(pattern, locale)
            // The quoted 'Z' is a literal, so the instant is read in the device's default time
            // zone.
            return formatter.parse(timestamp)
        } catch (_: Exception) {
        }
    }
    return null
}

/**
 * Anchors the snackbar to the activity's content view, and shows a null message as empty text.
 */
fun showSnackbar(dc: AppCompatActivity, message: String?) {
    val view = dc.window.decorView.findViewById<View>(android.R.id.content)
    Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG).show()
}

fun getColorList(dc: Context, size: Int): ArrayList<Int> {
    val uniqueColors = arrayListOf(
        dc.getColorCompat(R.color.french_blue),
        dc.getColorCompat(R.color.lightPink),
        dc.getColorCompat(R.color.lightBlue),
        dc.getColorCompat(R.color.squash),
        dc.getColorCompat(R.color.oliveGreen),
        dc.getColorCompat(R.color.sunYellow)
    )

    // Any size below 7, including zero or negative, gets just the six base colours.
    if (size < 7) {
        return uniqueColors
    }

    // One extra round guarantees at least size entries; for example, size 7 gives 7/6+1 = 2 rounds
    // and 12 colours, and size 12 gives 3 rounds and 18 colours.
    val repeatCount = (size / uniqueColors.size) + 1
    val fullColorList = ArrayList<Int>()
    repeat(repeatCount) {
        fullColorList.addAll(uniqueColors)
    }

    return fullColorList
}

fun Context.getColorCompat(colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

fun readAssetFile(context: Context, fileName: String): String? {
    return try {
        val inputStream = context.assets.open(fileName)
        // use closes the reader even if reading fails, and readText decodes as UTF-8. An
        // IOException, such as a missing asset, yields null.
        inputStream.bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Lets MalformedURLException from getFileExtension reach the caller, for example when the string
 * has no scheme.
 */
fun isImageUrl(url: String): Boolean {
    val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "bmp")
    val extension = getFileExtension(url)
    return imageExtensions.contains(extension)
}

fun getFileExtension(url: String): String {
    val path = URL(url).path
    return path.substringAfterLast('.', "").lowercase(Locale.ROOT)
}

fun decryptAes(encryptedText: String, key: String): String {
    // Decoding happens before the try, so malformed Base64 reaches the caller as an exception.
    val combined = Base64.decode(encryptedText, Base64.DEFAULT)
    val keyBytes = key.toByteArray()
    return try {
        // Expects the decoded bytes to be a 12-byte GCM nonce followed by the ciphertext with its
        // 128-bit authentication tag.
        val iv = combined.copyOfRange(0, 12)
        val cipherText = combined.copyOfRange(12, combined.size)

        // The key's raw bytes become the AES key, so their length decides AES-128, 192 or 256, and
        // any other length makes cipher.init throw.
        val secretKeySpec = SecretKeySpec(keyBytes, "AES")

        val gcmParameterSpec = GCMParameterSpec(128, iv)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")

        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmParameterSpec)

        val decryptedBytes = cipher.doFinal(cipherText)

        String(decryptedBytes)
    } catch (e: Exception) {
        e.toString()
    }
}

fun toTitleCase(str: String): String {
    val result = StringBuffer()
    // CASE_INSENSITIVE lets each run of ASCII letters count as one word, whatever its case.
    // Digits, spaces and punctuation split words and are copied through unchanged.
    val pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(str)

    // For example, "hELLO wORLD-x" becomes "Hello World-X", and "abc2def" becomes "Abc2Def".
    while (matcher.find()) {
        val firstLetter = matcher.group(1).uppercase(Locale.ROOT)
        val restOfWord = matcher.group(2).lowercase(Locale.ROOT)
        matcher.appendReplacement(result, firstLetter + restOfWord)
    }
    // appendTail copies whatever follows the last matched word.
    matcher.appendTail(result)
    return result.toString()
}

fun loadImage(imageView: ImageView, url: String) {
    // Glide.with on the view's context ties the request to that screen's lifecycle. The document
    // icon shows while the image loads.
    Glide.with(imageView.context)
        .load(url)
        .placeholder(R.drawable.ic_document)
        .into(imageView)
}

fun loadDefaultImage(imageView: ImageView, url: String) {
    // The same drawable serves as placeholder and error image, and override caps the decoded size
    // at 1024 by 1024 pixels.
    val options = RequestOptions()
        .placeholder(R.drawable.default_img)
        .error(R.drawable.default_img)
        .override(1024, 1024)

    Glide.with(imageView.context)
        .load(url)
        .apply(options)
        .into(imageView)
}

fun loadImageWithPlaceholder(imageView: ImageView, url: String, placeholderImage: Int) {
    val options = RequestOptions()
        .placeholder(placeholderImage)
        .error(placeholderImage)
    Glide.with(imageView.context)
        .load(url)
        .apply(options)
        .into(imageView)
}

fun loadImageResource(imageView: ImageView, imageResource: Int) {
    val requestManager = Glide.with(imageView.context)
    requestManager.load(imageResource)
        .into(imageView)
}

fun isValidEmail(editText: EditText): Boolean {
    val stringEmail = editText.text.toString().trim()
    return Patterns.EMAIL_ADDRESS.matcher(stringEmail).matches()
}
fun getTrimmedText(editText: EditText): String{
    return editText.text.toString().trim()
}

fun isValidPhone(editText: EditText): Boolean {
    val stringPhone = getTrimmedText(editText)
    return Patterns.PHONE.matcher(stringPhone).matches()
}

/**
 * find(0) resets the matcher and searches from the start without anchoring, so a YouTube host
 * anywhere in the string returns true.
 */
fun isYoutubeUrl(youTubeUrl: String): Boolean {
    val p = "(http(s)?://)?(www\\.)?(m\\.)?((youtube\\.com)|(youtu.be))/.*"
    val pattern = Pattern.compile(p)
    val matcher = pattern.matcher(youTubeUrl)
    return matcher.find(0)
}

fun extractYoutubeId(url: String): String? {
    // Captures the 11-character id after youtu.be/ or after a youtube.com path such as watch?v=,
    // embed/ or v/. Returns null when nothing matches.
    val pattern = """(?:youtube\.com\/.*(?:\/|\?(?:\w+=\w+&)*v=|embed\/|v\/|e\/|r\/|user\/\w+\/|u\/\w+\/)|youtu\.be\/)([a-zA-Z0-9_-]{11})""".toRegex()
    val matchResult = pattern.find(url)
    return matchResult?.groupValues?.getOrNull(1)?.split("&")?.firstOrNull()
}

fun hideKeyboard(dc: AppCompatActivity) {
    // Uses the content view's window token, and does nothing if the activity has no content view
    // yet.
    val view = dc.findViewById<View>(android.R.id.content)
    if (view != null) {
        val inputMethodManager = dc.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

// Hides the keyboard when any view other than an input field is touched
fun setupHideKeyboardOnTouch(view: View, activity: AppCompatActivity) {
    // Installs a listener on every non-EditText view in the tree, replacing any touch listener
    // already set there. Returning false leaves the touch for the view's own handling, so clicks
    // still work.
    if (view !is EditText) {
        view.setOnTouchListener { _, _ ->
            hideKeyboard(activity)
            false
        }
    }
    // Recurses into every child, so views added later are not covered unless this is called again.
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val inner = view.getChildAt(i)
            setupHideKeyboardOnTouch(inner, activity)
        }
    }
}

fun setupCustomToolbar(dc: AppCompatActivity,s: String,toolbar: Toolbar){
    // setSupportActionBar must come first, because supportActionBar stays null or refers to
    // another bar until then.
    dc.setSupportActionBar(toolbar)
    // The layout must contain a titleTV view, or setting its text throws.
    val titleTextView = dc.findViewById<AppCompatTextView>(R.id.titleTV)
    titleTextView.text = s

    dc.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // Turns off the built-in title so that only the custom titleTV text appears.
    dc.supportActionBar?.setDisplayShowTitleEnabled(false)
}

fun setupToolbarWithHomeButton(dc: AppCompatActivity, title: String,showHomeButton:Boolean) {
    // Expects the layout to hold both R.id.toolbar and R.id.titleTV.
    dc.setSupportActionBar(dc.findViewById<Toolbar>(R.id.toolbar))

    val titleTextView = dc.findViewById<AppCompatTextView>(R.id.titleTV)
    titleTextView.text = title

    dc.supportActionBar?.setDisplayHomeAsUpEnabled(showHomeButton)
    dc.supportActionBar?.setDisplayShowTitleEnabled(false)
}
/**
 * Same as setupToolbarWithHomeButton with the up button always shown.
 */
fun setupToolbar(dc: AppCompatActivity, title: String){
    dc.setSupportActionBar(dc.findViewById<Toolbar>(R.id.toolbar))
    val titleTextView = dc.findViewById<AppCompatTextView>(R.id.titleTV)
    titleTextView.text = title

    dc.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    dc.supportActionBar?.setDisplayShowTitleEnabled(false)
}

fun isLocationEnabled(dc: Context): Boolean {
    val locationManager = dc.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    var gpsEnabled = false
    var networkEnabled = false

    // Each provider check is wrapped on its own, so a failure on one leaves that provider counted
    // as off and still checks the other.
    try {
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (_: Exception) {
    }

    try {
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (_: Exception) {
    }

    // Showing the dialog is a side effect: callers get false and the user sees the settings prompt
    // in the same call.
    if (!gpsEnabled && !networkEnabled) {

        val builder = dc.let {
            AlertDialog.Builder(dc).setMessage("You cannot check-in to a meeting without location permission.")
                .setPositiveButton("Open Location settings", LocationSettingsListener(dc))
                .show()
        }
        // The positive button exists only after show(), so recolouring it has to follow the show
        // call.
        builder.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(dc.resources.getColor(R.color.button_color))

        return false
    }

    return true
}


fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // A connecting network counts as available, and no active network gives false.
    return networkInfo != null && networkInfo.isConnectedOrConnecting
}

fun getGreeting(): String {
    val date = Date()
    val calendar = Calendar.getInstance()
    calendar.time = date

    val hourOfDay = calendar[Calendar.HOUR_OF_DAY]

    // Uses the device's local hour: 0 to 11 morning, 12 to 16 afternoon, 17 to 20 evening, 21 to
    // 23 night, so 16:59 still gives "Good Afternoon".
    return when (hourOfDay) {
        in 12..16 -> "Good Afternoon"
        in 17..20 -> "Good Evening"
        in 21..23 -> "Good Night"
        else -> "Good Morning"
    }
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/**
 * Returns true for an empty string. Characters in the first list are refused anywhere, while "-",
 * "_", "=" and "@" are refused only at the end, so "a-b" passes and "john_" fails.
 */
fun hasNoSpecialCharacters(strName: String): Boolean {
    val containArrayList = arrayListOf(
        "<",
        ">",
        "!",
        "#",
        "$",
        "%",
        "*",
        "^",
        "~",
        "`",
        "(",
        ")",
        "&",
        "+",
        "|",
        ":",
        ";",
        "'",
        ",",
        "\"",
        "?",
        "£"
    )
    val endWithArrayList = arrayListOf("+", "-", "_", "=", "@")
    for (char in containArrayList) {
        if (strName.contains(char)) {
            return false
        }
    }
    for (char in endWithArrayList) {
        if (strName.endsWith(char)) {
            return false
        }
    }
    return true
}

fun isSalesRole(context: Context): Boolean {

    var checkSalesRole: Boolean
    // Get the list of allowed roles
    val rolesList: List<String>? = UserPrefs.getEligibleRoles(context)

    // An absent or empty role list grants this and every other role check in this file.
    if (rolesList.isNullOrEmpty()){
        checkSalesRole = true
    }
    else {

        checkSalesRole = when {
            // Requires exactly one role: ["SALES"] gives true, but ["SALES", "FINANCE"] gives
            // false.
            rolesList.size == 1 -> {

                val userRole = rolesList[0]

                userRole == "SALES"
            }
            else -> {
                // Return false if we have more than one role
                false
            }
        }
    }

    return checkSalesRole

}

fun isAccountOwner(context: Context): Boolean {

    var checkAccountOwner: Boolean
    // Get the list of allowed roles
    val rolesList: List<String>? = UserPrefs.getEligibleRoles(context)

    if (rolesList.isNullOrEmpty()){
        checkAccountOwner = true
    } else {

        // Unlike isSalesRole, the role may appear among others.
        checkAccountOwner = when {
            // Check if the list contains "USER_ACCOUNT_OWNER"
            rolesList.contains("USER_ACCOUNT_OWNER") -> true

            // Return false if the list does not contain "USER_ACCOUNT_OWNER"
            else -> false
        }

    }

    return checkAccountOwner
}

fun isSalesManager(context: Context): Boolean {

    var checkSM: Boolean

    // Get the list of allowed roles
    val rolesList: List<String>? = UserPrefs.getEligibleRoles(context)

    if (rolesList.isNullOrEmpty()){
        checkSM = true
    } else {

        checkSM = when {
            // Check if the list contains "SALES_MANAGER"
            rolesList.contains("SALES_MANAGER") -> true
            // Return false if the list does not contain "SALES_MANAGER"
            else -> false
        }

    }

    return checkSM

}

fun isChannelPartner(context: Context): Boolean {

    val rolesList: List<String>? = UserPrefs.getEligibleRoles(context)

    return if (rolesList.isNullOrEmpty()){
        true
    } else {
        // Either channel-partner role is enough.
        rolesList.contains("CHANNEL_PARTNER") || rolesList.contains("LEAD_CP")
    }
}

fun isSmTeamLead(context: Context): Boolean {

    var checkSMTeamLead: Boolean
    // Get the list of allowed roles
    val rolesList: List<String>? = UserPrefs.getEligibleRoles(context)

    if (rolesList.isNullOrEmpty()){
        checkSMTeamLead = true
    } else {
        checkSMTeamLead = when {
            // Check if the list contains "SM_TEAM_LEAD"
            rolesList.contains("SM_TEAM_LEAD") -> true
            // Return false if the list does not contain "SM_TEAM_LEAD"
            else -> false
        }

    }

    return checkSMTeamLead

}

fun isFinanceRole(context: Context): Boolean {

    val checkFinanceRole: Boolean
    // Get the list of allowed roles
    val rolesList: List<String>? = UserPrefs.getEligibleRoles(context)

    if (rolesList.isNullOrEmpty()){
        checkFinanceRole = true
    } else {

        checkFinanceRole = when {
            // Same single-role rule as isSalesRole: FINANCE must be the only role.
            rolesList.size == 1 -> {
                val userRole = rolesList[0]
                userRole == "FINANCE"
            }
            else -> {
                // Return false if we have more than one role
                false
            }
        }
    }

    return checkFinanceRole

}

fun isSalesManagerOrEmployee(context: Context): Boolean{

    val roles: List<String>? = UserPrefs.getEligibleRoles(context)

    return if (roles.isNullOrEmpty()){
        true
    } else {
        // The user type is read only when roles exist, so an empty role list returns true without
        // checking it.
        roles.contains("SALES_MANAGER") || UserPrefs.getUserType(context) == "EMPLOYEE"
    }

}

fun lastTwoChars(string: String): String {
    // Keeps the last two characters, so "abc" gives "bc", and strings of length two or less come
    // back unchanged.
    return if (string.length > 2) string.substring(string.length - 2) else string
}

fun getLastPathSegment(urlString: String): String? {
    return try {
        val url = URL(urlString)
        val path = url.path
        // split never returns an empty list, so this yields the last segment: "/a/b.pdf" gives
        // "b.pdf", and a path ending in "/" gives "". A malformed URL gives null.
        path.split("/").takeIf { it.isNotEmpty() }?.let {
            it[it.size - 1]
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun showAccountIssueDialog(activity: Activity) {
    AlertDialog.Builder(activity)
            .setMessage("There is an  issue with your user account. Please contact support team for assistance.")
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
}

fun setLowercaseFilter(editText: EditText) {
    // Assigning the array replaces every filter already on the field, such as a length limit.
    // Returning the lowercased source makes typed or pasted text stored in lowercase.
    editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        source?.toString()?.lowercase(Locale.ROOT)
    })
}

fun disableCopyPaste(editText: EditText) {
    // Turning off selection and long-click removes the usual ways into the copy/paste menu.
    editText.setTextIsSelectable(false)
    editText.isLongClickable = false
    editText.customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        // Returning false here stops the selection action mode from starting at all.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Clearing the menu also removes any items that appear before the mode is refused.
            menu?.clear()
            return false
        }
    }
}

fun formatRupees(amount: Double?): String {
    return if (amount != null) {
        // DecimalFormat uses only the last grouping interval, three digits, and at most two
        // decimals with half-even rounding. So 1234567.891 gives "₹1,234,567.89" and 100.0 gives
        // "₹100". Locale.US fixes the separators as "," and ".".
        val formatter = DecimalFormat("##,##,###.##", DecimalFormatSymbols(Locale.US))
        val formattedAmount = formatter.format(amount)
        "₹$formattedAmount"
    } else {
        "--"
    }
}

/**
 * Same formatting as formatRupees, with "N/A" instead of "--" for null.
 */
fun formatRupeesOrNA(amount: Double?): String {
    return if (amount != null) {
        val formatter = DecimalFormat("##,##,###.##", DecimalFormatSymbols(Locale.US))
        val formattedAmount = formatter.format(amount)
        "₹$formattedAmount"
    } else {
        "N/A"
    }
}

/**
 * Same grouping and two-decimal rule as formatRupees, without the rupee sign.
 */
fun formatNumber(amount: Double?): String{
    return  amount?.let {
        val formatter = DecimalFormat("##,##,###.##", DecimalFormatSymbols(Locale.US))
        val formattedAmount = formatter.format(amount)
        formattedAmount
    } ?: "N/A"
}

fun loadAnimation(context: Context, listView: RecyclerView) {
    val animationController = AnimationUtils.loadLayoutAnimation(listView.context, R.anim.layout_anim_slideup)
    listView.layoutAnimation = animationController
    // Scrolling to the top before scheduling lets the slide-up run on the first visible rows.
    listView.scrollToPosition(0)
    listView.scheduleLayoutAnimation()

}

fun styleTab(tabLayout: TabLayout, index: Int, titleFont: Float, typeFace: Typeface) {

    // Relies on the TabLayout's own view tree: its first child holds the tab views, each tab is a
    // LinearLayout, and the text view is that tab's second child. A different structure throws
    // ClassCastException.
    val vg = tabLayout.getChildAt(0) as ViewGroup
    val vgTab = vg.getChildAt(index) as LinearLayout
    val tabTextView: TextView = vgTab.getChildAt(1) as AppCompatTextView
    // TextView.setTextSize(float) reads the value as sp.
    tabTextView.textSize = titleFont
    tabTextView.typeface = typeFace
}

fun saveCpCode(context: Context, cpCode:Int) {
    // Uses the same preferences file name as logout and getThemeStatValue, under the key "cpCode".
    val sharedPref = context.getSharedPreferences(context.getString(R.string.user_data), Context.MODE_PRIVATE)
    val editor = sharedPref.edit()
    editor.putInt("cpCode", cpCode)
    editor.apply()
}

// Method to retrieve cp_code
fun getCpCode(context: Context): Int? {
    val sharedPref = context.getSharedPreferences(context.getString(R.string.user_data), Context.MODE_PRIVATE)
    // Returns 0 when nothing was saved, so it never returns null despite the nullable type.
    return sharedPref.getInt("cpCode", 0)
}

fun showShortToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun logout(context: Context, sessionOut: Boolean) {

    // Resets in-memory state first, then blanks every stored session and profile value, so the
    // login screen starts without credentials.
    WingmanApp.termsState = ""

    UserPrefs.saveApiToken(context, "")

    UserPrefs.saveRefreshToken(context, "")

    UserPrefs.saveCpId(context, 0)

    UserPrefs.saveCpFirstName(context, "")

    UserPrefs.saveCpImage(context, "")

    UserPrefs.saveCpSfdcId(context, "")

    UserPrefs.saveCpCreatedBy(context, "0")

    UserPrefs.saveLoginStatus(context, false)

    UserPrefs.saveCapk(context, "")

    // This one value is cleared by writing straight to the user_data preferences file rather than
    // through UserPrefs.
    context.getSharedPreferences(context.getString(R.string.user_data), Context.MODE_PRIVATE)
        .edit()
        .putString("capg", "").apply()

    UserPrefs.saveCapy(context, "")

    UserPrefs.saveCapm(context, "")
    UserPrefs.saveCapr(context, "")

    UserPrefs.saveOtpCount(context, "")

    UserPrefs.saveRefreshTokenExpired(context, false)

    UserPrefs.saveUserStatus(context, "")

    val webEngageUser = WebEngageTracker.webEngageUser

    // Reads the config through the service locator's context, not the context passed in, and logs
    // the WebEngage user out only when the config enables it.
    val config = UserPrefs.getConfig(WingmanApp.ServiceLocator.getContext())
    val enableTracking = config?.jsonConfig?.webengageEnabled == true

    if (enableTracking) {
        webEngageUser.logout()
    }

    val loginIntent = Intent().setClassName(context, "com.beltenor.brigade.ui.login.LoginActivity")
    // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK with CLEAR_TOP removes
    // every earlier screen so Back cannot return to signed-in content.
    loginIntent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            or Intent.FLAG_ACTIVITY_CLEAR_TASK
            or Intent.FLAG_ACTIVITY_NEW_TASK) // to clear the stack when user signs out.
    // The extra is set only on a session timeout.
    if (sessionOut) {
        loginIntent.putExtra("SESSION_OUT_EXTRA", true)
    }
    context.startActivity(loginIntent)
}

fun openUrl(context: Context, url: String)  {
    // Any failure to start the viewer, such as no app able to handle the URI, shows a toast
    // instead of crashing.
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // NO_HISTORY keeps the opened activity out of the back stack once the user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        showToast(context, "No data found")
    }
}

fun openWhatsApp(context: Context, num: String, msg: String) {
    // Only the message is URL-encoded (UTF-8, spaces become "+"). The number is inserted as given,
    // and the startActivity call has no try, so any error from it reaches the caller.
    val url = "https://api.whatsapp.com/send?phone=" + num + "&text=" + URLEncoder.encode(msg, "UTF-8")
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    context.startActivity(intent)
}

fun downloadFile(context: Context, url: String, title: String?) {
    try {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(url)

        // DownloadManager.Request rejects schemes other than http and https with
        // IllegalArgumentException, which the catch turns into a toast.
        val request = DownloadManager.Request(uri).apply {
            setTitle(title ?: "Download Document")
            setDescription("Downloading....")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Saves into the app's external files folder "invoice" under the text after the last
            // "/". For example, ".../a/inv.pdf" becomes "inv.pdf", any query string is kept in the
            // name, and a URL with no "/" is used whole.
            setDestinationInExternalFilesDir(context, "invoice", url.substringAfterLast("/", url))
        }

        downloadManager.enqueue(request)

    } catch (e: Exception) {
        showToast(context, "No data found")
    }
}

/**
 * Reads either the millisecond timestamp or the form without milliseconds, and returns "" when
 * neither parses.
 */
fun formatDateWithPattern(dateString: String, outputFormat: String): String {
    if (dateString.isEmpty()) {
        return ""
    }
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    // Input and output both use the default time zone, so the clock time is printed as written in
    // the string.
    val outputDateFormat = SimpleDateFormat(outputFormat, Locale.US)

    return try {
        val date = inputFormat.parse(dateString)
        outputDateFormat.format(date)
    } catch (e: ParseException) {
        try {
            val fallbackInputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val scheduledAt = fallbackInputFormat.parse(dateString)
            outputDateFormat.format(scheduledAt)
        } catch (e2: ParseException) {
            ""
        }
    }
}

/**
 * Tries four input patterns in order and returns "" when all fail. Because parse ignores trailing
 * text, a full timestamp can also match a shorter pattern.
 */
fun convertDateFormat(dateString: String, outputFormat: String): String {
    if (dateString.isEmpty()) {
        return ""
    }
    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    var tempDateObj = Date()
    try {
        tempDateObj = inputDateFormat.parse(dateString)
    } catch (e: Exception) {
        try {
            tempDateObj = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(dateString)
        } catch (e1: Exception) {
            try {
                tempDateObj = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateString)
            } catch (e2: Exception) {
                try {
                    tempDateObj = SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dateString)
                } catch (e3: Exception) {
                    return ""
                }
            }
        }
    }
    // This output format has no explicit locale, so month and day names follow the device
    // language, unlike the other helpers here.
    val outputSDF = SimpleDateFormat(outputFormat)
    return outputSDF.format(tempDateObj)
}

/**
 * Prints a 12-hour time with an AM/PM marker, so a 14:05 timestamp gives "02:05 PM". Unparseable
 * input gives "".
 */
fun formatTime(dateString: String): String {
    if (dateString.isEmpty()) {
        return ""
    }
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    val outputFormat = SimpleDateFormat("hh:mm a", Locale.US)

    return try {
        val date = inputFormat.parse(dateString)
        outputFormat.format(date)
    } catch (e: ParseException) {
        try {
            val fallbackInputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val scheduledAt = fallbackInputFormat.parse(dateString)
            outputFormat.format(scheduledAt)
        } catch (e2: ParseException) {
            ""
        }
    }
}

/**
 * On a parse failure this returns today's date in the same dotted form, not an empty string.
 */
fun formatDateDotted(dateString: String): String {
    if (dateString.isEmpty()) {
        return ""
    }
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val outputFormat = SimpleDateFormat("dd . MM . yyyy", Locale.US)

    return try {
        val date = inputFormat.parse(dateString)
        outputFormat.format(date)
    } catch (e: ParseException) {
        outputFormat.format(Date())
    }
}

/**
 * Same as formatDateDotted but with slashes, and it also falls back to today's date.
 */
fun formatDateSlashed(dateString: String): String {
    if (dateString.isEmpty()) {
        return ""
    }
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    return try {
        val date = inputFormat.parse(dateString)
        outputFormat.format(date)
    } catch (e: ParseException) {
        outputFormat.format(Date())
    }
}

/**
 * With no AM/PM field in the input, hours are read as morning, so "09:30:00" gives "09:30 AM".
 * Unparseable input gives the current time.
 */
fun formatTimeOnly(dateString: String): String {
    if (dateString.isEmpty()) {
        return ""
    }
    val inputFormat = SimpleDateFormat("hh:mm:ss", Locale.US)
    val outputFormat = SimpleDateFormat("hh:mm a", Locale.US)

    return try {
        val date = inputFormat.parse(dateString)
        outputFormat.format(date)
    } catch (e: ParseException) {
        outputFormat.format(Date())
    }
}

/**
 * Falls back to today's date, such as "05 Jan 2024"-style text, when parsing fails.
 */
fun formatDateMonthShort(dateString: String): String {
    if (dateString.isEmpty()) {
        return ""
    }
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)

    return try {
        val date = inputFormat.parse(dateString)
        outputFormat.format(date)
    } catch (e: ParseException) {
        outputFormat.format(Date())
    }
}

fun formatDateOnly(dateString: String): String {
    if (dateString.isEmpty()) {
        return ""
    }
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    return try {
        val date = inputFormat.parse(dateString)
        outputFormat.format(date)
    } catch (e: ParseException) {
        // If the fixed pattern fails, parseTimestamp's wider list is tried, and "" comes back only
        // when that also gives null.
        parseTimestamp(dateString)?.let { outputFormat.format(it) } ?: ""
    }
}

/**
 * Unlike the other date-only helpers, this returns "" rather than today's date on failure.
 */
fun formatDateLong(dateString: String): String {
    if (dateString.isEmpty()) {
        return ""
    }
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val outputFormat = SimpleDateFormat("dd MMMM, yyyy", Locale.US)

    return try {
        val date = inputFormat.parse(dateString)
        outputFormat.format(date)
    } catch (e: ParseException) {
        ""
    }
}

fun isDisallowedExtension(context: Context, fileName: String?): Boolean {
    val config = UserPrefs.getConfig(context)

    // Config entries are compared as stored, while file name parts are lowercased, so only
    // lowercase entries match.
    val disallowedExtensions: List<String> =  config?.jsonConfig?.disallowedExtensions ?: listOf("exe", "dll", "bat","cmd","sh","php","vbs","jar","js","app")

    return try {
        if (fileName == null) {
            false
        } else {
            val listOfExtension = fileName.split(".")
            // With two or more dots, every part is checked: "my.exe.pdf" gives true because "exe"
            // is listed. With one dot, only the last extension counts, and a name with no dot
            // yields "" and is allowed.
            if (listOfExtension.size > 2) {
                listOfExtension.any { disallowedExtensions.contains(it.lowercase()) }
            } else {
                disallowedExtensions.contains(fileName.substringAfterLast(".", "").lowercase())
            }
        }
    } catch (e: Exception) {
        false
    }
}

fun getThemeStatValue(context:Context, type: Int): String{
    // Masks uiMode down to its night bits. A missing configuration gives null, which matches no
    // branch.
    val currentNightMode = context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

    when (currentNightMode) {

        Configuration.UI_MODE_NIGHT_YES -> {
            // In night mode, only type 111 goes through UserPrefs, and the other codes read raw
            // keys from the user_data preferences with fallbacks from resources.
            when (type) {
                111 -> return UserPrefs.getDarkButtonColor(context)
                222 -> return context.getSharedPreferences(context.getString(R.string.user_data),Context.MODE_PRIVATE).getString("BUTTON_COLOR",context.getString(R.color.toolbar_color))?:""
                333 -> return context.getSharedPreferences(context.getString(R.string.user_data),Context.MODE_PRIVATE).getString("TITLE_COLOR","#1f1a17")?:""
                444 -> return context.getSharedPreferences(context.getString(R.string.user_data),Context.MODE_PRIVATE).getString("BOTTOM_BAR_ICON_DARK",context.getString(R.color.bottom_bar_tint_color))?:""
            }
        }

        Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
            when (type) {
                111 -> return UserPrefs.getButtonColor(context)
                222 -> return UserPrefs.getButtonColorValue(context)
                333 -> return UserPrefs.getTitleColor(context)
                444 -> return UserPrefs.getBottomBarIconColor(context)
            }
        }
    }

    // Any other type code, or a night-mode value not matched above, falls back to this value.
    return UserPrefs.getButtonColorValue(context)
}

/** The theme colour (as "#rrggbb" text) for a type: 111 button, 222 toolbar, 333 title, 444 bottom-bar icon. */
fun getThemedString(context: Context, type: Int): String = getThemeStatValue(context, type)

@JvmName("getThemedStringOf")
fun Context.getThemedString(type: Int): String = getThemeStatValue(this, type)

@JvmName("showToastOf")
fun Context.showToast(message: String) = showToast(this, message)

@JvmName("showShortToastOf")
fun Context.showShortToast(message: String) = showShortToast(this, message)

/**
 * A null message is shown as an empty short toast.
 */
fun showError(context: Context, message: String?) = showShortToast(context, message ?: "")

fun disableTextSelection(editText: EditText) = disableCopyPaste(editText)

@JvmName("disableTextSelectionOf")
fun EditText.disableTextSelection() = disableCopyPaste(this)

/**
 * Takes any of convertDateFormat's four input forms, and returns "" on failure.
 */
fun String.reformatDate(outputFormat: String): String = convertDateFormat(this, outputFormat)

fun formatDate(dateString: String): String = convertDateFormat(dateString, "dd MMM yyyy")

fun formatAmount(amount: Double?): String = formatRupees(amount)

/**
 * Uses no grouping and at most two decimals, so 1234.567 gives "1234.57", 2.0 gives "2", and null
 * gives "--".
 */
fun formatDecimal(value: Double?): String =
    value?.let { DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(it) } ?: "--"

fun runLayoutAnimation(context: Context, recyclerView: RecyclerView) = loadAnimation(context, recyclerView)

/**
 * The receiver may be null, in which case nothing is tracked.
 */
fun MixpanelAPI?.logMixPanelEvent(event: String) {
    this?.track(event)
}

/**
 * Logs the event with no parameters.
 */
fun FirebaseAnalytics.logAnalyticsEvent(event: String) = logEvent(event, null)

@JvmName("isNetworkAvailableOf")
fun Context.isNetworkAvailable(): Boolean = isNetworkAvailable(this)

@JvmName("isSalesManagerOrEmployeeOf")
fun Context.isSalesManagerOrEmployee(): Boolean = isSalesManagerOrEmployee(this)

@JvmName("openUrlOf")
fun Context.openUrl(url: String) = openUrl(this, url)

@JvmName("hideKeyboardOf")
fun AppCompatActivity.hideKeyboard() = hideKeyboard(this)

@JvmName("showSnackbarOf")
fun AppCompatActivity.showSnackbar(message: String?) = showSnackbar(this, message)

@JvmName("loadImageWithPlaceholderOf")
fun ImageView.loadImageWithPlaceholder(url: String, placeholderImage: Int) =
    loadImageWithPlaceholder(this, url, placeholderImage)

@JvmName("showToastIn")
fun Fragment.showToast(message: String?) {
    context?.let { showToast(it, message ?: "") }
}

/**
 * Overloads loadImage with a placeholder argument and uses the placeholder for both loading and
 * error states.
 */
fun loadImage(imageView: ImageView, url: String, placeholderImage: Int) =
    loadImageWithPlaceholder(imageView, url, placeholderImage)
