package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows are picked one at a time: the picked row's position is kept and handed to the
 * listener.
 */
public abstract class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.SelectionHolder> {
    public interface SelectionListener {
        void onItemSelected(int position);
    }

    public final SelectionListener listener;
    public int selectedPosition = RecyclerView.NO_POSITION;

    public SelectionAdapter(SelectionListener listener) {
        this.listener = listener;
    }

    public static class SelectionHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public SelectionHolder(View view) {
            super(view);
        }
    }
}
