/*
 * Forwards user login, events and screen views to the WebEngage SDK, each gated by the
 * webengageEnabled flag in the stored config. Every method rereads the config through UserPrefs
 * with the app context, so a change to the stored flag takes effect on the next call. A missing
 * config or a missing JSON config counts as disabled, and calls made while disabled are dropped,
 * not queued.
 */
package unnamed;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.user;
import com.beltenor.brigade.utils.WingmanApp;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.Channel;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.UserProfile;
import com.webengage.sdk.android.WebEngage;

import java.util.HashMap;

public final class WebEngageTracker {
    public static final WebEngageTracker INSTANCE = new WebEngageTracker();
    /**
     * The SDK user and analytics handles are taken once from WebEngage.get() at class
     * initialization and shared by every method.
     */
    public static final User webEngageUser = WebEngage.get().user();
    public static final Analytics analytics = WebEngage.get().analytics();

    /** Names of the events the team member form sends. */
    public static final class Event {
        public static final String CP_ADDED_TEAM_MEMBER = "CPAddedTeamMember";
        public static final String CP_EDITED_TEAM_MEMBER = "CPEditedTeamMember";
    }

    public static void loginUser(user user) {
        boolean isWebengageEnabled = false;
        ConfigResponse config = UserPrefs.getConfig(WingmanApp.ServiceLocator.getContext());
        if (config != null) {
            ConfigData configData = config.getJsonConfig();
            if (configData != null) {
                isWebengageEnabled = configData.getWebengageEnabled();
            }
        }

        // Logs in with the hash id as the identifier, then sets name, email and mobile number with
        // push opt-in set to true.
        if (isWebengageEnabled) {
            webEngageUser.login(user.getHashId());
            WebEngageTracker.webEngageUser.setUserProfile(
                new UserProfile.Builder()
                    .setFirstName(user.getName())
                    .setEmail(user.getEmail())
                    .setPhoneNumber(user.getMobileNumber())
                    .setOptIn(Channel.PUSH, true)
                    .build()
            );
        }
    }

    /** The same event, as the menu handlers send it through INSTANCE. */
    public void trackEventUser(String eventName) {
        trackEvent(eventName);
    }

    /**
     * Sends a bare named event with no attributes; trackEventWithData sends a map as well.
     */
    public static void trackEvent(String eventName) {
        boolean isWebengageEnabled = false;
        ConfigResponse config = UserPrefs.getConfig(WingmanApp.ServiceLocator.getContext());

        if (config != null) {
            ConfigData configData = config.getJsonConfig();
            if (configData != null) {
                isWebengageEnabled = configData.getWebengageEnabled();
            }
        }
        if (isWebengageEnabled) {
            WebEngageTracker.analytics.track(eventName);
        }
    }

    /**
     * Reports a screen view by name through screenNavigated, under the same flag check.
     */
    public static void trackScreen(String screenName) {
        boolean isWebengageEnabled = false;
        ConfigResponse config = UserPrefs.getConfig(WingmanApp.ServiceLocator.getContext());

        if (config != null) {
            ConfigData configData = config.getJsonConfig();
            if (configData != null) {
                isWebengageEnabled = configData.getWebengageEnabled();
            }
        }

        if (isWebengageEnabled) {
            WebEngageTracker.analytics.screenNavigated(screenName);
        }
    }

    /**
     * Sends the event with the map's entries as its attributes, under the same flag check.
     */
    public static void trackEventWithData(String eventName, HashMap data) {
        boolean isWebengageEnabled = false;
        ConfigResponse config = UserPrefs.getConfig(WingmanApp.ServiceLocator.getContext());
        if (config != null) {
            ConfigData configData = config.getJsonConfig();
            if (configData != null) {
                isWebengageEnabled = configData.getWebengageEnabled();
            }
        }
        if (isWebengageEnabled) {
            WebEngageTracker.analytics.track(eventName, data);
        }
    }
}
