package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * A toolbar whose menu item can be expanded into an action view (AppCompat's Toolbar and its
 * expanded-action-view presenter). TaskRunnable kind 0 collapses the expanded item.
 */
public interface ExpandedActionViewHost {
    Presenter getExpandedMenuPresenter();

    /** The presenter that remembers which item is expanded. */
    interface Presenter {
        MenuItemImpl getCurrentExpandedItem();
    }
}
