/*
 * Lazily created, process-wide holder for the current RootTelemetryConfiguration, with a shared
 * default configuration in DEFAULT_CONFIG.
 */
package unnamed;

public final class ConfigManager {

	public static ConfigManager instance;

	/** The current config. */
	public com.google.android.gms.common.internal.RootTelemetryConfiguration config;

	public static final com.google.android.gms.common.internal.RootTelemetryConfiguration DEFAULT_CONFIG =
			new com.google.android.gms.common.internal.RootTelemetryConfiguration(0, false, false, 0, 0);

	/**
	 * Gets the global config manager.
	 */
	public static synchronized ConfigManager getInstance() {
		// getInstance is synchronized, so concurrent first calls through this method create just
		// one instance.
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}
}
