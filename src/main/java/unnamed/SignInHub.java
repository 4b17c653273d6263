package unnamed;

/**
 * The sign-in hub screen's hooks.
 */
public final class SignInHub {
    private SignInHub() {
    }

    /**
     * Told about the sign-in hub screen's results.
     */
    public interface SignInHubCallback {
    }
}
