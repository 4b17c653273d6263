package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.SMItem;

import java.util.ArrayList;

/**
 * Single-choice list of sales managers, as MultiActionClickListener's default kind reads it: the
 * rows, the selected id and whom to tell about a new choice. The rows themselves are drawn by the
 * concrete list.
 */
public abstract class SMItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<SMItem> items;
    public final String key;
    public final SelectionListener selectionListener;
    public int selectedId;

    public interface SelectionListener {
        void onItemSelected(String key, SMItem item);
    }

    public SMItemAdapter(ArrayList<SMItem> items, String key, SelectionListener selectionListener) {
        this.items = items;
        this.key = key;
        this.selectionListener = selectionListener;
    }
}
