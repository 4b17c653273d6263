package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with at most one chosen row. selectedPosition is -1 while nothing is chosen; tapping a
 * row chooses it and tapping the chosen row again clears it (DispatchClickListener2 kind 10).
 */
public abstract class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.ViewHolder> {
    public int selectedPosition = -1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int classInit = 0;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
