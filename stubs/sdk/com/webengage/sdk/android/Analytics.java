/* Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no Maven Central
 * package serves: only the members the app calls, recording nothing and calling no server. */
package com.webengage.sdk.android;

import java.util.Map;

public class Analytics {
    public void track(String eventName) {
    }

    public void track(String eventName, Map<String, ? extends Object> attributes) {
    }

    public void screenNavigated(String screenName) {
    }
}
