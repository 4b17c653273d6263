/*
 * Typed getters and setters over one private SharedPreferences file, named by R.string.user_data,
 * holding the signed-in user's session flags, profile fields, document records and theme colours.
 * Each setter opens its own editor, changes one key and calls apply. The write to disk is
 * therefore asynchronous, while a read right after sees the new value in memory. Each getter
 * supplies its own default for a missing key, mostly "" for strings, 0 for ints and false for
 * booleans. Some members only alias others, and a few read no prefs at all.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.widget.Toast
import com.beltenor.brigade.data.models.ConfigResponse
import com.beltenor.brigade.data.models.documents
import com.beltenor.winnre.larsentoubro.R
import com.google.gson.Gson

/**
 * The signed-in user's state, kept in the private prefs file named by R.string.user_data. Keys are
 * the ones the rest of the app writes and reads directly (config, api_token, userStatus, ...).
 */
object UserPrefs {

    /**
     * The file is looked up by name on every call; Android caches the SharedPreferences object per
     * name, so these lookups share one instance.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.user_data), Context.MODE_PRIVATE)

    /**
     * Putting a null string removes the key. A later read then returns the getter's default, not
     * null.
     */
    private fun putString(context: Context, key: String, value: String?) =
        prefs(context).edit().putString(key, value).apply()

    private fun putBoolean(context: Context, key: String, value: Boolean) =
        prefs(context).edit().putBoolean(key, value).apply()

    private fun putInt(context: Context, key: String, value: Int) =
        prefs(context).edit().putInt(key, value).apply()

    /**
     * The default is "" unless the caller passes another one, so a missing string key usually
     * reads as "" rather than null.
     */
    private fun getString(context: Context, key: String, default: String? = ""): String? =
        prefs(context).getString(key, default)

    /** Lazy with the default (synchronized) mode. */
    @JvmStatic
    fun <T> createDefaultLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** The remote config saved as JSON under "config"; null when none was saved. */
    @JvmStatic
    fun getConfig(context: Context): ConfigResponse? =
        getString(context, "config", null)?.let { Gson().fromJson(it, ConfigResponse::class.java) }

    @JvmStatic
    fun getUserStatus(context: Context): String? = getString(context, "userStatus")

    /**
     * Saving null removes userStatus, and getUserStatus then returns "".
     */
    @JvmStatic
    fun saveUserStatus(context: Context, userStatus: String?) = putString(context, "userStatus", userStatus)

    @JvmStatic
    fun getUserType(context: Context): String? = getString(context, "userType")

    /** Roles are kept comma-joined; missing or empty gives null, not an empty list. */
    @JvmStatic
    fun getEligibleRoles(context: Context): List<String>? {
        val roles = getString(context, "eligibleRoles")
        // For example "admin,sales" gives [admin, sales]. Empty parts are kept, so "a,,b" gives
        // three entries with an empty middle one.
        return if (roles.isNullOrEmpty()) null else roles.split(",")
    }

    /**
     * There is no separate role key; this returns exactly what getEligibleRoles returns.
     */
    @JvmStatic
    fun getUserRole(context: Context): List<String>? = getEligibleRoles(context)

    /**
     * An empty list is stored as "", which getEligibleRoles reads back as null.
     */
    @JvmStatic
    fun saveEligibleRoles(context: Context, eligibleRoles: List<String>) =
        putString(context, "eligibleRoles", TextUtils.join(",", eligibleRoles))

    /**
     * A missing token reads as "", not null.
     */
    @JvmStatic
    fun getApiToken(context: Context): String? = getString(context, "api_token")

    @JvmStatic
    fun saveApiToken(context: Context, apiToken: String?) = putString(context, "api_token", apiToken)

    @JvmStatic
    fun getRefreshToken(context: Context): String? = getString(context, "refresh_token")

    @JvmStatic
    fun saveRefreshToken(context: Context, refreshToken: String?) = putString(context, "refresh_token", refreshToken)

    @JvmStatic
    fun saveRefreshTokenExpired(context: Context, expired: Boolean) = putBoolean(context, "refresh_token_expired", expired)

    @JvmStatic
    fun saveLoginStatus(context: Context, loginStatus: Boolean) = putBoolean(context, "login_status", loginStatus)

    @JvmStatic
    fun saveActiveStatus(context: Context, activeStatus: Boolean) = putBoolean(context, "active_status", activeStatus)

    @JvmStatic
    fun saveSessionActive(context: Context, active: Boolean) = putBoolean(context, "session_active", active)

    @JvmStatic
    fun getCapk(context: Context): String? = getString(context, "capk")

    /**
     * An unset deeplink reads as the text "null" rather than a null reference, so a null check
     * never matches the unset case.
     */
    @JvmStatic
    fun getDeeplinkUrl(context: Context): String? = getString(context, "deeplink_url_string", "null")

    /**
     * Saving null removes the key, so the next getDeeplinkUrl returns the text "null" again.
     */
    @JvmStatic
    fun saveDeeplinkUrl(context: Context, deeplinkUrl: String?) = putString(context, "deeplink_url_string", deeplinkUrl)

    /**
     * Unset int ids read as 0.
     */
    @JvmStatic
    fun getCpId(context: Context): Int = prefs(context).getInt("cpId", 0)

    @JvmStatic
    fun saveCpId(context: Context, cpId: Int) = putInt(context, "cpId", cpId)

    /**
     * The key is spelled "cpSfdcid" in both the save and the get, and the two have to stay
     * matched.
     */
    @JvmStatic
    fun saveCpSfdcId(context: Context, cpSfdcId: String?) = putString(context, "cpSfdcid", cpSfdcId)

    @JvmStatic
    fun getCpSfdcId(context: Context): String? = getString(context, "cpSfdcid")

    @JvmStatic
    fun getEmpId(context: Context): Int = prefs(context).getInt("empId", 0)

    @JvmStatic
    fun isEmpType(context: Context): Boolean = prefs(context).getBoolean("empType", false)

    @JvmStatic
    fun getCpType(context: Context): Int = prefs(context).getInt("cp_type", 0)

    @JvmStatic
    fun saveCpType(context: Context, cpType: Int) = putInt(context, "cp_type", cpType)

    @JvmStatic
    fun getCpFirstName(context: Context): String? = getString(context, "cpFirstName")

    @JvmStatic
    fun saveCpFirstName(context: Context, cpFirstName: String?) = putString(context, "cpFirstName", cpFirstName)

    @JvmStatic
    fun getCpImage(context: Context): String? = getString(context, "cpImage")

    @JvmStatic
    fun saveCpImage(context: Context, cpImage: String?) = putString(context, "cpImage", cpImage)

    @JvmStatic
    fun getCpPhone(context: Context): String? = getString(context, "cpPhone")

    @JvmStatic
    fun saveCpPhone(context: Context, cpPhone: String?) = putString(context, "cpPhone", cpPhone)

    /** An unset creator reads as "0". */
    @JvmStatic
    fun getCpCreatedBy(context: Context): String? = getString(context, "cpCreatedBy", "0")

    @JvmStatic
    fun saveCpCreatedBy(context: Context, cpCreatedBy: String?) = putString(context, "cpCreatedBy", cpCreatedBy)

    @JvmStatic
    fun getEmail(context: Context): String? = getString(context, "email")

    @JvmStatic
    fun saveEmail(context: Context, email: String?) = putString(context, "email", email)

    /** The signed-in partner's name and phone, as saved at sign-in. */
    @JvmStatic
    fun getName(context: Context): String? = getCpFirstName(context)

    /**
     * getCpPhone already falls back to "" for a missing key, so this gives "" when no phone was
     * saved.
     */
    @JvmStatic
    fun getMobile(context: Context): String = getCpPhone(context) ?: ""

    @JvmStatic
    fun getProjectName(context: Context): String = getString(context, "project_name") ?: ""

    @JvmStatic
    fun getReraNumber(context: Context): String = getString(context, "reraNumber") ?: ""

    /**
     * Null is stored as "", so the key stays present and getReraNumber reads "".
     */
    @JvmStatic
    fun saveReraNumber(context: Context, reraNumber: String?) = putString(context, "reraNumber", reraNumber ?: "")

    /**
     * Alias that writes the same key as saveReraNumber.
     */
    @JvmStatic
    fun setReraNumber(context: Context, reraNumber: String?) = saveReraNumber(context, reraNumber)

    @JvmStatic
    fun saveCompanyName(context: Context, companyName: String?) = putString(context, "company_name", companyName)

    /**
     * Alias that writes the same key as saveCompanyName.
     */
    @JvmStatic
    fun setCompanyName(context: Context, companyName: String?) = saveCompanyName(context, companyName)

    @JvmStatic
    fun setProfileStatus(context: Context, profileStatus: String?) = putString(context, "profile_status", profileStatus)

    /**
     * Only ever writes true; no member of this object sets it back to false.
     */
    @JvmStatic
    fun setStoragePermissionDenied(context: Context) = putBoolean(context, "storage_permission_denied", true)

    @JvmStatic
    fun getFaq(context: Context): String? = getString(context, "faq")

    @JvmStatic
    fun saveFaq(context: Context, faq: String?) = putString(context, "faq", faq)

    @JvmStatic
    fun saveInvoice(context: Context, invoice: String?) = putString(context, "invoice", invoice)

    /**
     * Reads the key spelled exactly "version_andorid"; a missing value reads as "".
     */
    @JvmStatic
    fun getVersionAndroid(context: Context): String? = getString(context, "version_andorid")

    /**
     * Reads no prefs: it returns the string resource hamara_king on every call.
     */
    @JvmStatic
    fun getHamaraKing(context: Context): String = context.resources.getString(R.string.hamara_king)

    /**
     * The OTP count is kept as a string, not an int.
     */
    @JvmStatic
    fun saveOtpCount(context: Context, otpCount: String?) = putString(context, "otpCount", otpCount)

    @JvmStatic
    fun getCollateralEmail(context: Context): String = getString(context, "collateral_email") ?: ""

    @JvmStatic
    fun getCollateralNum(context: Context): String = getString(context, "collateral_num") ?: ""

    @JvmStatic
    fun getCollateralWeb(context: Context): String = getString(context, "collateral_web") ?: ""

    @JvmStatic
    fun getCollateralWhatsappNum(context: Context): String = getString(context, "collateral_whatsapp_num") ?: ""

    /**
     * Gson turns a null document into the text "null", so that text is what gets stored; the ?: ""
     * fallback does not apply to it. The same holds for the PAN, GST and RERA files below.
     */
    @JvmStatic
    fun saveAadhaarFile(context: Context, file: documents?) = putString(context, "aadhaarFile", Gson().toJson(file) ?: "")

    @JvmStatic
    fun savePanFile(context: Context, file: documents?) = putString(context, "panFile", Gson().toJson(file) ?: "")

    @JvmStatic
    fun saveGstFile(context: Context, file: documents?) = putString(context, "gstFile", Gson().toJson(file) ?: "")

    @JvmStatic
    fun saveReraFile(context: Context, file: documents?) = putString(context, "reraFile", Gson().toJson(file) ?: "")

    /** Theme colours saved from the server's theme; unset keys fall back to the app's colours. */
    @JvmStatic
    fun getButtonColor(context: Context): String =
        getString(context, "BUTTON_COLOR", context.getString(R.color.button_color)) ?: ""

    /**
     * Same value as getButtonColor, under another name.
     */
    @JvmStatic
    fun getButtonColorValue(context: Context): String = getButtonColor(context)

    /**
     * The dark variant falls back to the same button_color resource as the light one when its key
     * is unset.
     */
    @JvmStatic
    fun getDarkButtonColor(context: Context): String =
        getString(context, "BUTTON_COLOR_DARK", context.getString(R.color.button_color)) ?: ""

    /**
     * The title colour falls back to a fixed hex literal rather than to a colour resource.
     */
    @JvmStatic
    fun getTitleColor(context: Context): String = getString(context, "TITLE_COLOR", "#1f1a17") ?: ""

    @JvmStatic
    fun getBottomBarIconColor(context: Context): String =
        getString(context, "BOTTOM_BAR_ICON", context.getString(R.color.bottom_bar_tint_color)) ?: ""

    /**
     * capk, capm, capy and capr are stored as plain strings; of these, only capk has a getter
     * here.
     */
    @JvmStatic
    fun saveCapk(context: Context, value: String?) = putString(context, "capk", value)

    @JvmStatic
    fun saveCapm(context: Context, value: String?) = putString(context, "capm", value)

    @JvmStatic
    fun saveCapy(context: Context, value: String?) = putString(context, "capy", value)

    @JvmStatic
    fun saveCapr(context: Context, value: String?) = putString(context, "capr", value)

    /** Set to false rather than removed. */
    @JvmStatic
    fun clearState(context: Context) = putBoolean(context, "state", false)

    /**
     * Reads and writes no prefs; it only shows a short toast, so it needs a thread with a Looper,
     * usually the main thread.
     */
    @JvmStatic
    fun onDownloadComplete(context: Context) =
        Toast.makeText(context, "Download complete", Toast.LENGTH_SHORT).show()
}
