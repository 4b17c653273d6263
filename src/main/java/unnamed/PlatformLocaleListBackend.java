/*
 * Wraps one platform LocaleList so two backends are equal exactly when their lists are equal, with
 * hashCode delegated likewise to stay consistent.
 */
package unnamed;

import android.os.LocaleList;

/**
 * A LocaleListBackend over the platform LocaleList; equality, hash and text are the list's.
 */
public final class PlatformLocaleListBackend implements LocaleListBackend {
    public final LocaleList localeList;

    public PlatformLocaleListBackend(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or another type fails instanceof, which gives false.
        return obj instanceof PlatformLocaleListBackend && localeList.equals(((PlatformLocaleListBackend) obj).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
