package unnamed;

import java.util.ArrayList;

public final class AppState {

    /**
     * Process-wide static state; nothing here synchronizes access.
     */
    public static final ArrayList pendingItems = new ArrayList<>();
    public static boolean featureReady = false;
    public static boolean featureEnabled = false;
}
