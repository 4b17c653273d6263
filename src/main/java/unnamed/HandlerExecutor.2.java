package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
  public final Handler handler;

  public HandlerExecutor(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable command) {
    // post returns false while the looper is exiting; that result is ignored, so the command never
    // runs.
    this.handler.post(command);
  }
}
