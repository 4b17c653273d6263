/*
 * Exposes one navigation entry's display data and checked state, extending BaseItem.
 */
package unnamed;

import java.util.ArrayList;

public interface BottomNavItem extends BaseItem {
    boolean isChecked();

    String getTitle();

    ArrayList getChildren();

    IconData getIconData();

    String getLabel();
}
