package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry2 {

  // Volatile so that writes are visible across threads.
  public volatile Context context;

  /**
   * Copy-on-write set, so iterating it never throws when listeners are added or removed at the
   * same time.
   */
  public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

}
