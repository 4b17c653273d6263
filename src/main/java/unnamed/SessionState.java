package unnamed;

/**
 * State of the current recording session; sha names its directory.
 */
public final class SessionState {
    public static String sha;
}
