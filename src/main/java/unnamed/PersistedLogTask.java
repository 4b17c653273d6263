/*
 * Runnable that stores one error or warning message in sampled preferences for the analytics
 * engine. It first fills in cached values on the shared DataCollectionComponents: a process code
 * that tells the main process from others, and a version code. It then builds a line from a prefix
 * and the formatted message, cuts it to 1024 characters and stores it through the settings' error
 * sampler, which keeps a count and one sampled entry. If the persisted config has not loaded, it
 * writes a notice to logcat instead.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class PersistedLogTask implements Runnable {
    /**
     * Up to three values, formatted together with the tag by formatMessage.
     */
    public final Object firstArg;
    /**
     * Index into the level character string; it must be 0 to 8 or charAt throws.
     */
    public final int level;
    public final Object secondArg;
    public final String tag;
    public final Object thirdArg;
    public final DataCollectionComponents components;

    public PersistedLogTask(DataCollectionComponents dataCollectionComponents, int i, String str, Object obj, Object obj2, Object obj3) {
        this.components = dataCollectionComponents;
        this.level = i;
        this.tag = str;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override
    public final void run() {
        PersistedSettings settings = ((AnalyticsEngine) this.components.engine).settings;
        AnalyticsEngine.checkComponentInitialized(settings);
        // Nothing is stored until the config has loaded; the other path only logs at error level.
        if (settings.configLoaded) {
            DataCollectionComponents owner = this.components;
            // '\0' means the process code has not been worked out yet. Once set, it is reused by
            // later tasks on the same components.
            if (owner.processCode == '\0') {
                ProcessConfig config = ((AnalyticsEngine) owner.engine).config;
                // Double-checked under the config lock, so the process check runs at most once. It
                // compares the processName from ApplicationInfo with the current process name.
                if (config.isMainProcess == null) {
                    synchronized (config) {
                        if (config.isMainProcess == null) {
                            ApplicationInfo applicationInfo = ((AnalyticsEngine) config.engine).context.getApplicationInfo();
                            String myProcessName = ProcessUtils.getMyProcessName();
                            if (applicationInfo != null) {
                                String processName = applicationInfo.processName;
                                config.isMainProcess = processName != null && processName.equals(myProcessName);
                            }
                            // Still null only when ApplicationInfo was null. In that case the main
                            // process is assumed and an error is logged.
                            if (config.isMainProcess == null) {
                                config.isMainProcess = Boolean.TRUE;
                                DataCollectionComponents logger = ((AnalyticsEngine) config.engine).logger;
                                AnalyticsEngine.checkInitialized(logger);
                                logger.errorLog.log("My process not in the list of running processes");
                            }
                        }
                    }
                }
                // The main process gets 'C' and other processes get 'c'; the code goes into the
                // line prefix.
                if (config.isMainProcess) {
                    DataCollectionComponents current = this.components;
                    ((AnalyticsEngine) current.engine).getClass();
                    current.processCode = 'C';
                } else {
                    DataCollectionComponents current = this.components;
                    ((AnalyticsEngine) current.engine).getClass();
                    current.processCode = 'c';
                }
            }
            DataCollectionComponents current = this.components;
            // A negative version code means it is unset, so the config is refreshed and the code
            // is fixed to a constant.
            if (current.versionCode < 0L) {
                ((AnalyticsEngine) current.engine).config.refresh();
                current.versionCode = 79000L;
            }
            // The level picks a character by position; for example, level 6 gives 'E' and level 5
            // gives 'W'.
            char levelChar = "01VDIWEA?".charAt(this.level);
            DataCollectionComponents latest = this.components;
            char processCode = latest.processCode;
            long versionCode = latest.versionCode;
            String message = DataCollectionComponents.formatMessage(true, this.tag, this.firstArg, this.secondArg, this.thirdArg);
            // For example, level 6 in the main process with versionCode 79000 gives the prefix
            // "2EC79000", which TextJoiner joins with the message using ':'.
            String entry = TextJoiner.join(new StringBuilder("2").append(levelChar).append(processCode).append(versionCode), ":", message);
            if (entry.length() > 1024) {
                entry = entry.substring(0, 1024);
            }
            SampledPreference sampler = settings.errorSampler;
            if (sampler != null) {
                PersistedSettings samplerSettings = sampler.settings;
                samplerSettings.ensureReady();
                // A start value of 0 under startKey makes the sampler reset before anything is
                // counted.
                if (sampler.settings.getPreferences().getLong(sampler.startKey, 0L) == 0L) {
                    sampler.reset();
                }
                if (entry == null) {
                    entry = "";
                }
                SharedPreferences preferences = samplerSettings.getPreferences();
                String countKey = sampler.countKey;
                long count = preferences.getLong(countKey, 0L);
                String valueKey = sampler.valueKey;
                // The first entry after a reset is always stored, with a count of 1.
                if (count <= 0L) {
                    SharedPreferences.Editor editor = samplerSettings.getPreferences().edit();
                    editor.putString(valueKey, entry);
                    editor.putLong(countKey, 1L);
                    editor.apply();
                } else {
                    // Keep one entry with equal probability among all seen (reservoir sampling)
                    MeasurementUtils utils = ((AnalyticsEngine) samplerSettings.engine).utils;
                    AnalyticsEngine.checkComponentInitialized(utils);
                    // Masking the sign bit gives a non-negative random value below 2^63. Comparing
                    // it with Long.MAX_VALUE / newCount replaces the stored entry with a
                    // probability of about 1/newCount; for example, count 3 gives newCount 4 and
                    // about a 25% chance. The count grows by one on every call.
                    long random = utils.getRandom().nextLong() & 0x7fffffffffffffffL;
                    long newCount = count + 1L;
                    long threshold = Long.MAX_VALUE / newCount;
                    SharedPreferences.Editor editor = samplerSettings.getPreferences().edit();
                    if (random < threshold) {
                        editor.putString(valueKey, entry);
                    }
                    editor.putLong(countKey, newCount);
                    editor.apply();
                }
            }
            return;
        }
        Log.println(6, this.components.getLogTag(), "Persisted config not initialized. Not logging error/warn");
    }
}
