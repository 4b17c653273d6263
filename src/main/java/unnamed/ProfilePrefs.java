package unnamed;

import android.content.Context;

import com.beltenor.winnre.larsentoubro.R;

/**
 * Stores a profile field the user just asked to change in the user_data preferences, under the key
 * the profile screen reads it back from.
 */
public final class ProfilePrefs {
    private ProfilePrefs() {
    }

    private static void save(Context context, String key, String value) {
        context.getSharedPreferences(context.getString(R.string.user_data), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void saveNameField(Context context, String value) {
        save(context, "cpFirstName", value);
    }

    public static void saveAddressField(Context context, String value) {
        save(context, "address", value);
    }

    public static void savePhoneField(Context context, String value) {
        save(context, "cpPhone", value);
    }

    public static void saveEmailField(Context context, String value) {
        save(context, "email", value);
    }

    public static void saveCompanyNameField(Context context, String value) {
        save(context, "company_name", value);
    }

    /** The micro-market row is the one the profile screen shows from "website". */
    public static void saveMicroMarketField(Context context, String value) {
        save(context, "website", value);
    }
}
