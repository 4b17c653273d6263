/*
 * Base RecyclerView adapter that shows a list of items followed by one loader row whose spinner
 * appears while loading. Subclasses supply item view holders and binding through
 * createItemViewHolder and bindItem; this class picks the view type for each position, inflates
 * the loader row itself and sets its visibility from isLoading whenever that row is bound.
 * setLoading stores the flag and asks for the loader row to be rebound.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

public abstract class LoaderAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public final int TYPE_ITEM = 1;
    public final int TYPE_LOADER = 2;
    public boolean isLoading;
    public final List<? extends T> items;

    public LoaderAdapter(Context context, List<? extends T> list) {
        NullChecks.checkParameter(context, "context");
        this.items = list;
        LayoutInflater from = LayoutInflater.from(context);
        NullChecks.checkExpression(from, "from(context)");
        this.inflater = from;
    }

    public final void setLoading(boolean loading) {
        this.isLoading = loading;
        // The loader row sits at index items.size(), so notifying that position makes
        // onBindViewHolder rerun and apply the new flag; with 3 items it is row 3.
        List<? extends T> list = this.items;
        if (list != null) {
            notifyItemChanged(list.size());
        }
    }

    // One extra row at the end holds the loader.
    @Override
    public int getItemCount() {
        List<? extends T> list = this.items;
        // A null or empty list shows nothing at all, not even the loader row; otherwise 3 items
        // give a count of 4.
        if (list == null || !(true ^ list.isEmpty())) {
            return 0;
        }
        NullChecks.checkNotNull(list);
        return list.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // Only the last position is the loader and position 0 is always an item: with 3 items,
        // positions 0 to 2 are items and 3 is the loader. Item positions therefore equal list
        // indices, which bindItem can rely on.
        return (i == 0 || i != getItemCount() - 1) ? this.TYPE_ITEM : this.TYPE_LOADER;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NullChecks.checkParameter(viewHolder, "viewHolder");
        // Loader rows only switch visibility. Every other row goes to
        // bindItem.
        if (viewHolder instanceof LoaderViewHolder) {
            if (this.isLoading) {
                View loaderParent = ((LoaderViewHolder) viewHolder).loaderParent;
                if (loaderParent != null) {
                    loaderParent.setVisibility(View.VISIBLE);
                }
            } else {
                View loaderParent = ((LoaderViewHolder) viewHolder).loaderParent;
                if (loaderParent != null) {
                    loaderParent.setVisibility(View.GONE);
                }
            }
        } else {
            bindItem(viewHolder, i);
        }
    }

    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, int i);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NullChecks.checkParameter(viewGroup, "viewGroup");
        if (i == this.TYPE_LOADER) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View inflate = this.inflater.inflate(R.layout.loader_item_layout, viewGroup, false);
            NullChecks.checkExpression(inflate, "view");
            return new LoaderViewHolder(inflate);
        } else if (i == this.TYPE_ITEM) {
            return createItemViewHolder(viewGroup);
        } else {
            // Any view type besides the two codes above is rejected.
            throw new IllegalArgumentException("Invalid ViewType: " + i);
        }
    }

    public static final class LoaderViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout loaderParent;

        public LoaderViewHolder(View view) {
            super(view);
            Drawable indeterminateDrawable;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loader);
            this.loaderParent = (ConstraintLayout) view.findViewById(R.id.loaderParent);
            // A missing progress bar or drawable is tolerated; otherwise the spinner's
            // indeterminate drawable is tinted with blue in MULTIPLY mode.
            if (!(progressBar == null || (indeterminateDrawable = progressBar.getIndeterminateDrawable()) == null)) {
                indeterminateDrawable.setColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY);
            }
        }
    }
}
