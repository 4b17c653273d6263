package unnamed;

import android.view.SubMenu;

/**
 * Joins the platform SubMenu contract with ExtendedMenu in one type.
 */
public interface ExtendedSubMenu extends SubMenu, ExtendedMenu {
}
