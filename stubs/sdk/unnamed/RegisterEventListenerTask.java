package unnamed;

import android.os.RemoteException;

/** Stand-in for the Play services measurement SDK's queued listener registration; no published build declares it. */
public final class RegisterEventListenerTask extends AbstractTask {
    public final EventForwarder listener;
    public final int kind;

    /** Kind 1 registers the listener with the service once one is bound. */
    public RegisterEventListenerTask(MeasurementManager manager, EventForwarder listener, int kind) {
        super(manager, true);
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void execute() {
        MeasurementService service = manager.service;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(service);
        try {
            service.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
