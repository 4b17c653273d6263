package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;
import androidx.collection.SimpleArrayMap;

/**
 * Runs per-frame animation callbacks from a Choreographer loop, with one instance per thread via
 * threadInstance.
 */
public final class AnimationScheduler {

  /**
   * Base for frame loops that notify a {@link LoopHost} on each frame.
   */
  public abstract static class FrameLoopBase {
    public final LoopHost host;

    public FrameLoopBase(LoopHost host) {
      this.host = host;
    }
  }

  // Frame loop driven by the Choreographer
  public static final class ChoreographerLoop extends FrameLoopBase {
    public final Choreographer choreographer = Choreographer.getInstance();
    public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
      @Override
      public final void doFrame(long frameTimeNanos) {
        host.callback();
      }
    };

    public ChoreographerLoop(LoopHost host) {
      super(host);
    }
  }

  public final class LoopHost {

    // Runs the callbacks that are due and posts the next frame while any remain.
    public final void callback() {
      // Both times are uptime milliseconds; the Choreographer's nanosecond frame time is not used.
      long frameTime = SystemClock.uptimeMillis();
      long currentTime = SystemClock.uptimeMillis();
      // The size is rechecked each pass, so callbacks added mid-frame run in this pass; null
      // entries are skipped here and pruned below.
      for (int i = 0; i < callbacks.size(); i++) {
        AnimationCallback callback = callbacks.get(i);
        if (callback == null) {
          continue;
        }
        Long startTime = callbackTimes.getOrDefault(callback, null);
        boolean ready;
        // No start time means due now; otherwise due once strictly past, after which the entry is
        // dropped.
        if (startTime == null) {
          ready = true;
        } else if (startTime >= currentTime) {
          ready = false;
        } else {
          callbackTimes.remove(callback);
          ready = true;
        }
        if (ready) {
          callback.doAnimationFrame(frameTime);
        }
      }
      if (needsCleanup) {
        // Walks backwards so removals do not shift unvisited indices.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
          if (callbacks.get(i) == null) {
            callbacks.remove(i);
          }
        }
        needsCleanup = false;
      }
      // Posts another frame only while callbacks remain; an empty list ends the loop.
      if (callbacks.size() > 0) {
        if (frameLoop == null) {
          frameLoop = new ChoreographerLoop(loopHost);
        }
        ChoreographerLoop loop = frameLoop;
        loop.choreographer.postFrameCallback(loop.frameCallback);
      }
    }
  }

  public final SimpleArrayMap<AnimationCallback, Long> callbackTimes =
          new SimpleArrayMap<>();

  public final ArrayList<AnimationCallback> callbacks =
          new ArrayList<AnimationCallback>();

  // Created lazily while callbacks remain
  public ChoreographerLoop frameLoop;

  // Per-thread scheduler instance
  public static final ThreadLocal<AnimationScheduler> threadInstance =
          new ThreadLocal<AnimationScheduler>();

  public final LoopHost loopHost = new LoopHost();

  public boolean needsCleanup = false;

  /**
   * An AnimationCallback is something that wants to receive callback events on each
   * animation frame. The frame time indicates the time of the current animation frame.
   */
  public interface AnimationCallback {
    /**
     * The returned value is ignored by LoopHost.callback.
     */
    boolean doAnimationFrame(long frameTime);
  }

}
