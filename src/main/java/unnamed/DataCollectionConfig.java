/*
 * Keeps a data-collection on/off flag for one key, backed by a shared-preferences file whose name
 * is built from that key. The constructor sets the flag from the stored preference if there is
 * one. Failing that it uses the app's manifest meta-data, and failing that it uses true.
 * setDataCollectionEnabled changes the in-memory flag and tells the publisher only when the value
 * actually changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionConfig {
    public final Context context;
    public final ResultListener publisher;
    public boolean dataCollectionEnabled;
    public final SharedPreferences prefs;

    public DataCollectionConfig(Context context, String key, ResultListener publisher) {
        this.context = ThemeColors.ContextHelper.resolveContext(context);
        this.prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + key, 0);
        this.publisher = publisher;
        // A stored preference wins over the manifest. The getBoolean default of true is never
        // used, because contains was checked first.
        this.dataCollectionEnabled = prefs.contains("firebase_data_collection_default_enabled") ? prefs.getBoolean("firebase_data_collection_default_enabled", true) : isEnabledInManifest();
    }

    public final boolean isEnabledInManifest() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            ApplicationInfo applicationInfo;
            // Flag 128 is PackageManager.GET_META_DATA; without it applicationInfo.metaData is not
            // filled in.
            if (!(packageManager == null || (applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128)) == null)) {
                BaseBundle metaData = applicationInfo.metaData;
                if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when there is no package manager, no app info, no meta-data or no key, or when
        // the package name is not found.
        return true;
    }

    public synchronized void setDataCollectionEnabled(boolean enabled) {
        // Setting the value the flag already has does nothing, so the publisher never gets a
        // duplicate event.
        if (dataCollectionEnabled != enabled) {
            dataCollectionEnabled = enabled;
            publisher.onResult(new ConfigEvent<>(new DataCollectionChange(enabled)));
        }
    }
}
