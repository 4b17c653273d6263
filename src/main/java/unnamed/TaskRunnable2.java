/*
 * Runnable that picks one of three deferred actions by type. Type 0 prepares a measurement manager
 * and then handles an app request. Type 1 sends the current screen to the measurement service. Any
 * other type reports a task's exception to a failure listener. target and argument are cast to
 * match the type.
 */
package unnamed;

import android.os.RemoteException;

public final class TaskRunnable2 implements Runnable {
	public final int type;
	public final Object target;
	public final Object argument;

	public TaskRunnable2(int i, Object obj, Object obj2) {
		this.type = i;
		this.target = obj;
		this.argument = obj2;
	}

	@Override // java.lang.Runnable
	public final void run() {
		int i = this.type;
		Object obj = this.target;
		Object obj2 = this.argument;
		switch (i) {
			case 0:
				MeasurementServiceImpl measurementServiceImpl = (MeasurementServiceImpl) obj;
				measurementServiceImpl.manager.prepare();
				measurementServiceImpl.manager.handleRequest((AppRequest) obj2);
				return;
			case 1:
				MeasurementServiceClient client = (MeasurementServiceClient) obj;
				MeasurementService service = client.service;
				MeasurementScope scope = client.scope;
				// Without a bound service the screen cannot be sent, so the failure is only
				// logged.
				if (service == null) {
					MeasurementLogger logger = ((MeasurementRuntime) scope).logger;
					MeasurementRuntime.ensureInitialized(logger);
					logger.error.log("Failed to send current screen to service");
				} else {
					try {
						ScreenInfo screen = (ScreenInfo) obj2;
						// A null screen is sent as id 0 with a null name and class, along with the
						// package name.
						if (screen == null) {
							service.sendCurrentScreen(0L, null, null, ((MeasurementRuntime) scope).context.getPackageName());
						} else {
							service.sendCurrentScreen(screen.id, screen.name, screen.className, ((MeasurementRuntime) scope).context.getPackageName());
						}
						// Runs only after a successful send; a RemoteException skips it and is
						// logged instead.
						client.afterServiceCall();
					} catch (RemoteException e) {
						MeasurementLogger logger = ((MeasurementRuntime) client.scope).logger;
						MeasurementRuntime.ensureInitialized(logger);
						logger.error.log(e, "Failed to send current screen to the service");
					}
				}
				return;
			default:
				// The listener is read and called under its lock, so the call uses the listener as
				// it stands at that moment; nothing happens if it is null, and checkNotNull
				// requires the task to carry an exception.
				synchronized (((FailureCompletionListener) obj).lock) {
					FailureListener listener = ((FailureCompletionListener) obj).listener;
					if (listener != null) {
						Exception exception = ((Task) obj2).getException();
						Checks.checkNotNull(exception);
						listener.onFailure(exception);
					}
					return;
				}
		}
	}
}
