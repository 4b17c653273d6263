/*
 * Executor that runs each task at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
  public final int sequence;

  public DirectExecutor2(int param1Int) {
    this.sequence = param1Int;
  }

  @Override
  public final void execute(Runnable paramRunnable) {
    // Every value of sequence falls to the default branch, so the number never changes behaviour.
    switch (sequence)  {
      default:

        paramRunnable.run();

        return;

    }
  }
}
