package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.beltenor.brigade.data.models.SideMenuItems;

import java.util.Objects;

/**
 * Diff rules of list adapters, picked by kind. Kind 1 is the side menu: a row is the same row when
 * its text is the same.
 */
public final class DiffUtilItemCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public DiffUtilItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (this.kind == 1) {
            return Objects.equals(((SideMenuItems) oldItem).getText(), ((SideMenuItems) newItem).getText());
        }
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
