/* Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no Maven Central
 * package serves: only the members the app calls, recording nothing and calling no server. */
package com.webengage.sdk.android;

public class WebEngageConfig {
    private WebEngageConfig() {
    }

    public static class Builder {
        public Builder setWebEngageKey(String key) {
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            return this;
        }

        public Builder setPushSmallIcon(int resId) {
            return this;
        }

        public Builder setPushLargeIcon(int resId) {
            return this;
        }

        public Builder setPushAccentColor(int color) {
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig();
        }
    }
}
