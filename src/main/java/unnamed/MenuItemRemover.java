package unnamed;

import com.beltenor.brigade.data.models.MenuItems;

/**
 * Menu tiles that can be taken off; the presenter deletes the tile and updates the list itself.
 */
public class MenuItemRemover {
    public interface Presenter {
        void deleteItem(MenuItems item);
    }

    public final Presenter presenter;

    public MenuItemRemover(Presenter presenter) {
        this.presenter = presenter;
    }
}
