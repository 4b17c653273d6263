package unnamed;

/**
 * Shared defaults, read once at class load from FormatConfig.DEFAULT and Settings.DEFAULT.
 */
public final class Defaults {
    public static final FormatConfig defaultFormat;
    public static final Settings defaultSettings;

    static {
        FormatConfig format = FormatConfig.DEFAULT;
        defaultFormat = format;
        int limitCoroutine = Limits.defaultLimit;
        Settings settings = Settings.DEFAULT;
        defaultSettings = settings;
    }
}
