/*
 * Ties a host's lifecycle to an ApiManager. The constructor registers this helper with the host
 * under a fixed name. Start and resume mark it started and register it with the manager only when
 * lifecycleTasks holds entries. Stop clears the flag and, under ApiManager.LOCK, detaches the
 * helper if it is the manager's active one. Connection failures and handler notifications go
 * straight to the manager.
 */
package unnamed;

import android.os.Handler;

public final class LifecycleHelper extends ConnectionLifecycleCallback {

  public final ArrayStore<ClientKey<?>> lifecycleTasks = new ArrayStore<>();
  public final ApiManager apiManager;

  public LifecycleHelper(ActivityHost lifecycleFragment, ApiManager manager) {
    super(lifecycleFragment);
    this.apiManager = manager;
    lifecycleFragment.registerCallback("ConnectionlessLifecycleHelper", this);
  }

  @Override
  public final void onStart() {
    started = true;
    if (!lifecycleTasks.isEmpty()) {
        apiManager.registerHelper(this);
    }
  }

  @Override
  public final void onResume() {
    started = true;
    if (!lifecycleTasks.isEmpty()) {
        apiManager.registerHelper(this);
    }
  }

  @Override
  public final void onStop() {
    started = false;
    ApiManager manager = this.apiManager;
    // detach this helper from the manager if it is still the active one
    synchronized (ApiManager.LOCK) {
      if (manager.activeHelper == this) {
        manager.activeHelper = null;
        manager.helperKeys.clear();
      }
    }
  }

  @Override
  public final void onConnectionFailed(ConnectionOutcome result, int clientId) {
    apiManager.reportFailure(result, clientId);
  }

  @Override
  public final void notifyHandler() {
    Handler handler = apiManager.handler;
    handler.sendMessage(handler.obtainMessage(3));
  }

}
