/*
 * Bridges a ScheduledFuture into a settable future. The constructor hands the factory a
 * FailureListener and keeps the ScheduledFuture it returns; that listener fails this future only
 * if it holds no result yet. Delay and ordering queries delegate to the scheduled future.
 * interruptTask cancels it, interrupting its thread only when this future was cancelled with
 * interruption.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** A settable future that wraps a {@link ScheduledFuture}. */
@SuppressLint("RestrictedApi")
public final class ScheduledListenableFuture<T> extends SettableFutureBase<T> implements ScheduledFuture<T> {
  public final ScheduledFuture<?> scheduledFuture;

  public interface FutureFactory<T> {
    ScheduledFuture createFuture(FailureListener<T> taskCompleter);
  }

  public interface FailureListener<T> {
    void onFailure(Exception ex);
  }

  public ScheduledListenableFuture(final FutureFactory<T> futureFactory) {

    this.scheduledFuture =
        futureFactory.createFuture(
            new FailureListener<T>() {
              @Override
              public final void onFailure(Exception ex) {
                ScheduledListenableFuture<T> future = ScheduledListenableFuture.this;
                // fail this future unless it already holds a result
                SettableFutureBase.Failure failure = new SettableFutureBase.Failure(ex);
                // The compare-and-set succeeds only while the value is still null, so a failure
                // arriving after completion or cancellation is dropped without running complete.
                if (SettableFutureBase.ATOMIC_HELPER.casValue(future, null, failure)) {
                  SettableFutureBase.complete(future);
                }
              }
            });
  }

  @Override
  public final void interruptTask() {
    Object state = value;
    scheduledFuture.cancel(state instanceof SettableFutureBase.Cancellation
        && ((SettableFutureBase.Cancellation) state).wasInterrupted);
  }

  @Override
  public final int compareTo(Delayed delayed) {
    return scheduledFuture.compareTo(delayed);
  }

  @Override
  public final long getDelay(TimeUnit unit) {
    return scheduledFuture.getDelay(unit);
  }
}
