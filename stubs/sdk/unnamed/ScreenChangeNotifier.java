// Stand-in for the session-recording SDK's (UXCam, not served) screen-change notice: runs the listeners
// registered for it each time the recorded screen changes.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScreenChangeNotifier {
    public static final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private ScreenChangeNotifier() {
    }

    public static void notifyScreenChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
