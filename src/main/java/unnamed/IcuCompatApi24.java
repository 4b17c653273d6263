/*
 * Static wrappers that pass straight through to android.icu.util.ULocale, a class available from
 * API level 24.
 */
package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;

/**
 * ICU locale helpers.
 */
public final class IcuCompatApi24 {
    public static ULocale forLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    /**
     * Returns the locale with likely subtags added, as ULocale computes them.
     */
    public static ULocale addLikelySubtags(ULocale locale) {
        return ULocale.addLikelySubtags(locale);
    }

    public static String getScript(ULocale locale) {
        return locale.getScript();
    }
}
