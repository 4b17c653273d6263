package unnamed;

import android.view.View;

public class ViewState {
  // Holds either an Object[4] buffer or the tracked view.
  public Object data;
  public int index;
  public boolean attached;

  public ViewState() {
    data = new Object[4];
    index = 0;
  }

  /**
   * Here data holds the view instead of a buffer. The cast throws unless the TrackedView is a
   * View.
   */
  public ViewState(TrackedView view) {
    attached = false;
    index = 0;
    data = (View) view;
  }
}
