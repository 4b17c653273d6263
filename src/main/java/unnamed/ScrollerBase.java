/*
 * Holds a FastScroller and a Controller for fast-scroll helpers, creating the Controller on first
 * request. getController casts this object to ScrollerImpl, so it only works on instances of that
 * subclass.
 */
package unnamed;

import android.content.Context;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public abstract class ScrollerBase {

    public FastScroller scroller;

    public Controller controller;

    public final Controller getOverlay() {
        return null;
    }

    // Created on first use from the host view of the concrete scroller.
    public final Controller getController() {
        if (controller == null)
            controller = new Controller(
                new ViewScaler(((ScrollerImpl) this).hostView, 1f, 1f));
        return controller;
    }

    /**
     * Delegates to scroller, which must already be set.
     */
    public final Context getContext() {
        return scroller.getContext();
    }
}
