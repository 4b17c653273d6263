/*
 * Builds a fixed SessionConfig whose only varying part is its expiry; neither the requester nor
 * the JSON passed to parse affects the result, since createConfig ignores its argument.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Default implementation of ResponseParser that creates a standard SessionConfig,
 * ignoring the response object.
 */
public final class DefaultSessionConfigFactory implements ResponseParser {
    
    @Override
    public final SessionConfig parse(TimeSource requester, JSONObject responseObject) {
        return createConfig(requester);
    }
    
    public static SessionConfig createConfig(TimeSource action) {
        SessionConfig.RegistrationOptions regOpts = new SessionConfig.RegistrationOptions(8);
        SessionConfig.FeatureOptions featOpts = new SessionConfig.FeatureOptions(
                true,
                false,
                false
        );
        
        // Default duration: 1 hour
        long duration = 60 * 60 * 1000;
        
        // Expiry is absolute: current wall-clock millis plus 3,600,000, so calls made at different
        // times differ only in this field.
        return new SessionConfig(
                System.currentTimeMillis() + duration,
                regOpts,
                featOpts,
                10.0,
                1.2,
                60
        );
    }
}
