/*
 * Enumerates video quality levels, from UNKNOWN through HD1080, HIGH_RES and DEFAULT.
 */
package unnamed;

public enum VideoQuality {
    UNKNOWN,
    SMALL,
    MEDIUM,
    LARGE,
    HD720,
    HD1080,
    HIGH_RES,
    DEFAULT;

    VideoQuality() {
    }
}
