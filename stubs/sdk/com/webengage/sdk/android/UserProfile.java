/* Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no Maven Central
 * package serves: only the members the app calls, recording nothing and calling no server. */
package com.webengage.sdk.android;

public class UserProfile {
    private UserProfile() {
    }

    public static class Builder {
        public Builder setFirstName(String firstName) {
            return this;
        }

        public Builder setEmail(String email) {
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            return this;
        }

        public Builder setOptIn(Channel channel, boolean optIn) {
            return this;
        }

        public UserProfile build() {
            return new UserProfile();
        }
    }
}
