/*
 * Lazily builds and caches adapter objects for compat menu items and compat sub menus, keyed by
 * the compat instance, so repeated lookups for one item return the same adapter. The three public
 * Object fields are shared: the Context constructor stores the context that adapters are built
 * with, while the int constructor fills the two wrapper fields with float and int arrays.
 * getMenuItemWrapper and getSubMenuWrapper expect the fields to hold a Context and SimpleArrayMap
 * instances. Subclasses supply the lifecycle, reset, dismiss and callback methods.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import androidx.collection.SimpleArrayMap;

public abstract class MenuWrapper {

    public Object contextWrapper;
    public Object menuItemWrappers;
    public Object subMenuWrappers;

    public MenuWrapper(Context context) {
        this.contextWrapper = context;
    }

    /**
     * Sizes the float array to twice higherBound and the int array to higherBound, for example 4
     * gives 8 floats and 4 ints; contextWrapper stays null on this path.
     */
    public MenuWrapper(int higherBound) {
        menuItemWrappers = new float[higherBound * 2];
        subMenuWrappers = new int[higherBound];
    }

    public abstract void resetItems();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onStop();

    public abstract void dismiss();

    // Returns a cached wrapper for compat menu items, other items unchanged
    public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
        if (menuItem instanceof CompatMenuItem) {
            CompatMenuItem compatItem = (CompatMenuItem) menuItem;
            // The map is created on the first compat item, so a wrapper that only sees plain items
            // never allocates one.
            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new SimpleArrayMap();
            }
            MenuItem orDefault = (MenuItem) ((SimpleArrayMap) this.menuItemWrappers)
                    .getOrDefault(compatItem, null);
            // On a cache miss the adapter is built with the stored context and stored under the
            // compat item, so the next call returns the identical adapter.
            if (orDefault == null) {
                orDefault = new MenuItemAdapter((Context) contextWrapper, compatItem);
                ((SimpleArrayMap) this.menuItemWrappers).put(compatItem, orDefault);
            }
            return orDefault;
        }
        // Non-compat items pass through without being wrapped or cached.
        return menuItem;
    }

    // Returns a cached wrapper for compat sub menus, other sub menus unchanged
    public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        if (subMenu instanceof CompatSubMenu) {
            CompatSubMenu compatSubMenu = (CompatSubMenu) subMenu;
            // Same lazy creation and caching as for items, kept in a separate map.
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new SimpleArrayMap();
            }
            SubMenu orDefault = (SubMenu) ((SimpleArrayMap) this.subMenuWrappers)
                    .getOrDefault(compatSubMenu, null);
            if (orDefault == null) {
                orDefault = new SubMenuAdapter((Context) contextWrapper, compatSubMenu);
                ((SimpleArrayMap) this.subMenuWrappers).put(compatSubMenu, orDefault);
            }
            return orDefault;
        }
        return subMenu;
    }

    public abstract void setCallback(MenuController.Callback callback);
}
