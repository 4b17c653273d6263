/*
 * Wraps a platform LocaleList in a backend object and builds it from comma-separated language
 * tags, with equality, hashing and text all delegated to the backend. LocaleHelper decides whether
 * two locales are equivalent by language, pseudo-locale membership and likely script.
 * LocaleListApi24 forwards to LocaleList's static methods and constructor.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Shared empty instance returned for null or empty tag strings, so those inputs skip parsing.
     */
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new PlatformLocaleListBackend(LocaleListApi24.of()));
    public final LocaleListBackend impl;

    public static final class LocaleHelper {
        /**
         * The two pseudo-locales; when either side equals one of them, two locales that are not
         * equal are never equivalent.
         */
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale forLanguageTag(String tag) {
            return Locale.forLanguageTag(tag);
        }

        /**
         * Equal locales match, and locales with different languages never do. Otherwise, if
         * neither is a pseudo-locale, their scripts after adding likely subtags must match. When
         * the first locale's script is still empty, it matches only if that locale has no country
         * or both countries agree.
         */
        public static boolean isEquivalent(Locale locale, Locale other) {
            if (locale.equals(other)) {
                return true;
            }
            if (!locale.getLanguage().equals(other.getLanguage())) {
                return false;
            }
            Locale[] pseudoLocales = PSEUDO_LOCALES;
            int length = pseudoLocales.length;
            int index = 0;
            int found = 0;
            while (true) {
                if (index >= length) {
                    break;
                } else if (pseudoLocales[index].equals(locale)) {
                    found = 1;
                    break;
                } else {
                    index++;
                }
            }
            if (found == 0) {
                int otherLength = pseudoLocales.length;
                int otherIndex = 0;
                while (true) {
                    if (otherIndex >= otherLength) {
                        break;
                    } else if (pseudoLocales[otherIndex].equals(other)) {
                        found = 1;
                        break;
                    } else {
                        otherIndex++;
                    }
                }
                if (found != 0) {
                    return false;
                }
                String script = IcuCompatApi24.getScript(IcuCompatApi24.addLikelySubtags(IcuCompatApi24.forLocale(locale)));
                return script.isEmpty() ? locale.getCountry().isEmpty() || locale.getCountry().equals(other.getCountry()) : script.equals(IcuCompatApi24.getScript(IcuCompatApi24.addLikelySubtags(IcuCompatApi24.forLocale(other))));
            }
            return false;
        }
    }

    public LocaleListCompat(PlatformLocaleListBackend backend) {
        this.impl = backend;
    }

    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // Limit -1 keeps trailing empty entries, so "en,fr," yields three tags, the last one
        // empty.
        String[] split = str.split(",", -1);
        int length = split.length;
        Locale[] locales = new Locale[length];
        for (int i = 0; i < length; i++) {
            locales[i] = LocaleHelper.forLanguageTag(split[i]);
        }
        return new LocaleListCompat(new PlatformLocaleListBackend(LocaleListApi24.of(locales)));
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal when their backends are equal, which keeps equals consistent with
        // hashCode.
        return (obj instanceof LocaleListCompat) && this.impl.equals(((LocaleListCompat) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }

    public static final class LocaleListApi24 {
        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }

        public static LocaleList of(Locale... locales) {
            return new LocaleList(locales);
        }
    }
}
