package unnamed;

import android.content.Context;

/**
 * Holds the application context for code that has no other way to reach it.
 */
public final class ContextProvider {
    public static Context context;
}
