package unnamed;

import android.view.View;

/**
 * Creates holders for views and binds {@link CalendarDay} data to them.
 */
public interface ViewBinder<T extends ViewWrapper> {

  /**
   * Create the holder for the given view
   */
  T inflate(View parent);

  /**
   * Bind data to the view
   */
  void bind(T holder, CalendarDay date);
}
