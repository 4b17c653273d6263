package unnamed;

import java.io.IOException;

/**
 * Fetches the messaging registration token on the calling thread (FirebaseMessaging's blocking
 * token fetch); DispatchTask kind 7 delivers it to a completion.
 */
public interface BlockingTokenSource {
    String blockingGetToken() throws IOException;
}
