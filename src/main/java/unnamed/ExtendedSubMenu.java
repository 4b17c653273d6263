/*
 * Combines the platform SubMenu with the androidx SupportMenu interface.
 */
package unnamed;

import android.view.SubMenu;
import androidx.core.internal.view.SupportMenu;

public interface ExtendedSubMenu extends SubMenu, SupportMenu {
}
