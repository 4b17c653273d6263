/*
 * Passes tasks on to a listener through an executor until it is cleared. a acts only when task.n()
 * is true and the listener is still set, then posts a DispatchRunnable. b clears the listener
 * under the same lock.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ExecutorCompletionListener implements zm5 {
   public final Executor executor;
   @Nullable
   @GuardedBy("mLock")
   public hp2 listener;
   public final Object lock = new Object();

   public ExecutorCompletionListener(Executor executor, hp2 listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void a(Task task) {
      if (task.n()) {
         synchronized (lock) {
            if (listener == null) {
               return;
            }
         }
         executor.execute(new DispatchRunnable(5, this, task));
      }
   }

   @Override
   public final void b() {
      synchronized(lock) {
         listener = null;
      }
   }
}
