package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Menu tiles whose tap reports the tile's id; a tile without an id reports -1.
 */
public class MenuItemHandler {
    public final Function1<Integer, Unit> onItemClick;

    public MenuItemHandler(Function1<Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
