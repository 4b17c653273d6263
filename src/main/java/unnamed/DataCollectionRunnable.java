/*
 * Runs one of two actions chosen by kind: kind 0 calls execute() on the delegate of a
 * DataCollectionHost, and any other kind sets the owner's AnalyticsEngine default data collection
 * flag to enabled, logs against the earlier state, then calls refreshDataCollection on the owner.
 * The target must have the type its kind casts to, or run throws ClassCastException.
 */
package unnamed;

public final class DataCollectionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public DataCollectionRunnable(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Only 0 picks the delegate path; every other value, negative ones included, takes the
        // default-setting path.
        switch (kind) {
            case 0:
                ((DataCollectionHost) target).delegate.execute();
                return;
            default:
                // Read before the default is overwritten, so the checks below compare the status
                // before and after the change.
                boolean wasEnabled = ((AnalyticsEngine) ((DataCollectionOwner) target).engine).isDataCollectionEnabled();
                AnalyticsEngine previousEngine = (AnalyticsEngine) ((DataCollectionOwner) target).engine;
                // A null default counts as false, so with a null default and enabled false the
                // "already set" message is still logged.
                boolean previousDefault = previousEngine.defaultDataCollectionEnabled != null && previousEngine.defaultDataCollectionEnabled.booleanValue();
                ((AnalyticsEngine) ((DataCollectionOwner) target).engine).defaultDataCollectionEnabled = Boolean.valueOf(this.enabled);
                // True only when the new value equals the old default, e.g. old default true and
                // enabled true.
                if (previousDefault == this.enabled) {
                    DataCollectionComponents components = ((AnalyticsEngine) ((DataCollectionOwner) target).engine).components;
                    AnalyticsEngine.checkInitialized(components);
                    components.settingLog.logFlag(this.enabled, "Default data collection state already set to");
                }
                // Logged when the status is unchanged, or when it changed but differs from the new default
                if (((AnalyticsEngine) ((DataCollectionOwner) target).engine).isDataCollectionEnabled() != wasEnabled) {
                    boolean nowEnabled = ((AnalyticsEngine) ((DataCollectionOwner) target).engine).isDataCollectionEnabled();
                    AnalyticsEngine currentEngine = (AnalyticsEngine) ((DataCollectionOwner) target).engine;
                    boolean newDefault = currentEngine.defaultDataCollectionEnabled != null && currentEngine.defaultDataCollectionEnabled.booleanValue();
                    if (nowEnabled != newDefault) {
                        DataCollectionComponents components = ((AnalyticsEngine) ((DataCollectionOwner) target).engine).components;
                        AnalyticsEngine.checkInitialized(components);
                        components.mismatchLog.logFlags(this.enabled, wasEnabled, "Default data collection is different than actual status");
                    }
                } else {
                    DataCollectionComponents components = ((AnalyticsEngine) ((DataCollectionOwner) target).engine).components;
                    AnalyticsEngine.checkInitialized(components);
                    components.mismatchLog.logFlags(this.enabled, wasEnabled, "Default data collection is different than actual status");
                }
                ((DataCollectionOwner) target).refreshDataCollection();
                return;
        }
    }
}
