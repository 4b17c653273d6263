/*
 * Runs each task at once on the calling thread; every kind value takes the same path.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
  public final int kind;

  public DirectExecutor(int kind) {
    this.kind = kind;
  }

  @Override
  public final void execute(Runnable runnable) {
    switch (kind) {
      case 1:
        runnable.run();
        return;
      default:
        runnable.run();
        return;
    }
  }
}
