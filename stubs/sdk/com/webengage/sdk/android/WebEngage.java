/* Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no Maven Central
 * package serves: only the members the app calls, recording nothing and calling no server. */
package com.webengage.sdk.android;

public final class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    private final User user = new User();
    private final Analytics analytics = new Analytics();

    public static WebEngage get() {
        return INSTANCE;
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }
}
