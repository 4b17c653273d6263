/* Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no Maven Central
 * package serves: only the members the app calls, recording nothing and calling no server. */
package com.webengage.sdk.android;

public class User {
    public void login(String cuid) {
    }

    public void logout() {
    }

    public void setUserProfile(UserProfile userProfile) {
    }
}
