/*
 * Handles two message ids on the owner's looper, each while holding the owner's lock. Id 1
 * connects when the owner reports it is ready, and id 2 connects when the owner's stopping flag is
 * set. Any other id is logged as a warning and ignored.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.locks.Lock;

public final class ClientMessageHandler extends LooperHandler2 {

    public final ApiClientImpl owner;

    public ClientMessageHandler(ApiClientImpl googleApiClientImpl, Looper looper) {
        super(looper);
        this.owner = googleApiClientImpl;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        ApiClientImpl owner = ClientMessageHandler.this.owner;
        if (i != 1) {
            if (i != 2) {
                Log.w("GoogleApiClientImpl", new StringBuilder(31).append("Unknown message id: ").append(i).toString());
                return;
            }
            // The finally blocks release the lock even when connect throws.
            owner.lock.lock();
            try {
                if (owner.stopping) {
                    owner.connect();
                }
            } finally {
                owner.lock.unlock();
            }
        } else {
            Lock lock = owner.lock;
            lock.lock();
            try {
                if (owner.isReadyToConnect()) {
                    owner.connect();
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
