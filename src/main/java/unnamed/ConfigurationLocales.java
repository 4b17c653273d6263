/*
 * Static helpers that read a Configuration's platform LocaleList and set it from a
 * LocaleListCompat.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;
import androidx.core.os.LocaleListCompat;

public final class ConfigurationLocales {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration, LocaleListCompat localeList) {
        // unwrap() returns Object, hence the cast to the framework LocaleList.
        configuration.setLocales((LocaleList) localeList.unwrap());
    }
}
