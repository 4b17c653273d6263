/*
 * Task that forwards an activity's save-instance-state event to the measurement service, passing
 * the wrapped activity, the bundle receiver and the timestamp inherited from AbstractTask.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

import android.app.Activity;

/**
 * Task for handling {@code Activity#onSaveInstanceState(Bundle)} events.
 */
public final class ActivityStateTask extends AbstractTask {

  public final ExposureSource owner;
  public final Activity activity;
  public final BundleReceiver event;

  public ActivityStateTask(ExposureSource owner, Activity activity, BundleReceiver event) {
    super(owner.manager, true);
    this.owner = owner;
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void execute() {
    // The service is read when the task runs, not when it is built, and checkNotNull throws if it
    // is still null at that point.
    MeasurementService reporter = owner.manager.service;
    Preconditions.checkNotNull(reporter);
    reporter.onActivitySaveInstanceState(ObjectWrapper.wrap(activity), event, timestamp);
  }
}
