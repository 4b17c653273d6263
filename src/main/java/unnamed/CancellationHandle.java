package unnamed;

import android.os.CancellationSignal;

@Deprecated
public final class CancellationHandle {
    public boolean cancelled;
    public boolean cancelling;

    public OnCancelListener listener;

    public CancellationSignal signal;

    /**
     * Listener that is called when cancellation is requested.
     */
    public interface OnCancelListener {
        /**
         * Called when {@link CancellationHandle#cancel} is invoked.
         */
        void onCancel();
    }

    // Calls to cancel() and setOnCancelListener() must be serialized.
    public final void cancel() {
        // Signal cancellation.
        OnCancelListener listener;
        CancellationSignal signal;
        synchronized (this) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            // cancelling stays true while the callbacks run, so setOnCancelListener waits until
            // they finish.
            this.cancelling = true;
            listener = this.listener;
            signal = this.signal;
        }

        boolean failed = false;
        try {
            failed = true;
            if (listener != null) {
                listener.onCancel();
            }

            if (signal != null) {
                signal.cancel();
            }

            failed = false;
        } finally {
            // If a callback throws, waiters are still released before the exception propagates.
            if (failed) {
                synchronized (this) {
                    this.cancelling = false;
                    this.notifyAll();
                }
            }
        }

        synchronized (this) {
            this.cancelling = false;
            this.notifyAll();
        }
    }

    // Calls to cancel() and setOnCancelListener() must be serialized.
    public final void setOnCancelListener(OnCancelListener listener) {
        // Set the listener and check whether already cancelled.
        synchronized (this) {
            // Waits for an in-progress cancel() so the listener is not swapped mid-delivery.
            while (this.cancelling) {
                try {
                    this.wait();
                } catch (InterruptedException ignored) {
                }
            }

            if (this.listener == listener) {
                return;
            }

            this.listener = listener;
            if (!this.cancelled || listener == null) {
                return;
            }
        }

        // Handle already cancelled case.
        listener.onCancel();
    }
}
