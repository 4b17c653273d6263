package unnamed;

import android.content.Intent;

/**
 * Handles an intent handed on to it.
 */
public interface IntentProcessor {
    void process(Intent intent);
}
