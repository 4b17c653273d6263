package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class ConfigurationLocales {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration, LocaleListWrapper localeList) {
        // The wrapper must hold a platform LocaleList, or this cast throws ClassCastException.
        configuration.setLocales((LocaleList) localeList.impl.unwrap());
    }
}
