/*
 * Keeps UserSession objects per customer user id in sessionMap, creating each on first request
 * with the current sessionId.
 */
package unnamed;

import java.util.HashSet;

public final class UserSessionStore extends ServiceComponent {
    public String sessionId;
    public ErrorSentinel sessionMap;
    public HashSet activeKeys;
    public Long startTime;
    public Long endTime;


    public UserSessionStore(ClientConfig options) {
        super(options);
    }


    @Override
    public final void onInitialize() {
    }

    public final UserSession getOrCreateSession(Integer customerUserId) {
        // A session is built only for an id not yet in the map, so repeated calls return the same
        // object.
        if (this.sessionMap.containsKey(customerUserId)) {
            return (UserSession) this.sessionMap.getOrDefault(customerUserId, null);
        }
        UserSession session = new UserSession(this, this.sessionId);
        this.sessionMap.put(customerUserId, session);
        return session;
    }
}
