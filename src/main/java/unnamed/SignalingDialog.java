/*
 * A dialog whose signal() releases one permit on a semaphore that starts at zero, so a thread
 * acquiring it blocks until signal is called.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class SignalingDialog extends AbstractDialog implements SignalListener {
    public final Semaphore semaphore = new Semaphore(0);
    public final Set names;

    public SignalingDialog(Set names, Context context) {
        super(context);
        this.names = names;
    }

    @Override // unnamed.SignalListener
    public final void signal() {
        this.semaphore.release();
    }
}
