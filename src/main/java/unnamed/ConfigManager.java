package unnamed;

public final class ConfigManager {

	public static ConfigManager instance;

	/** The current config. */
	public ParcelFieldModel config;

	public static final ParcelFieldModel DEFAULT_CONFIG =
			new ParcelFieldModel(0, 0, 0, false, false);

	/**
	 * Gets the global config manager.
	 */
	public static synchronized ConfigManager getInstance() {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}
}
