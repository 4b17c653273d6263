/*
 * Shows side menu entries in a RecyclerView, each row an image and a text, and passes clicks on to
 * a callback. ListAdapter keeps the current list and diffs updates using a DiffUtilItemCallback.
 * onCreateViewHolder inflates a row and builds its binding. onBindViewHolder fills that binding
 * from the SideMenuItems at the position, loads the image with Glide and attaches a
 * ClickDispatcher2 holding this adapter and the item.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beltenor.brigade.data.models.SideMenuItems;
import com.beltenor.winnre.larsentoubro.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class NewSideMenuAdapter extends ListAdapter {
    public final Context context;
    /**
     * Reached by the rows only through this adapter, which each row's ClickDispatcher2 holds.
     */
    public final Function1<String, Unit> onItemClick;

    public NewSideMenuAdapter(Context mContext, Function1<? super String, Unit> onItemClick) {
        super(new DiffUtilItemCallback(1));
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.onItemClick = (Function1<String, Unit>) onItemClick;
    }

    @Override
    public final int getItemCount() {
        // Counts the list ListAdapter currently holds; after submitList, this changes only once
        // the diff has been applied.
        return getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast runs before the null check, so a holder of another type fails with
        // ClassCastException.
        SideMenuViewHolder sideMenuViewHolder = (SideMenuViewHolder) holder;
        Intrinsics.checkNotNullParameter(sideMenuViewHolder, "holder");
        SideMenuItems sideMenuItems = (SideMenuItems) getItem(i);
        RequestManager requestManager = Glide.with(this.context);
        Integer image = sideMenuItems.getImage();
        // image is an Integer, so Glide loads it as a drawable resource id.
        RequestBuilder requestBuilder = requestManager.asDrawable().load(image);
        NewSideMenuRowItemBinding binding = sideMenuViewHolder.binding;
        requestBuilder.into(binding.getMenuImg());
        binding.getMenuText().setText(sideMenuItems.getText());
        // A new listener is set on every bind, so a recycled row always reports the item it now
        // shows.
        binding.getRowLayout().setOnClickListener(new ClickDispatcher2(10, this, sideMenuItems));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_side_menu_row_item, viewGroup, false);
        int i2 = R.id.menuImg;
        // i2 tracks the id looked up last, so the error names the view that was missing. If
        // menuImg is absent, the error names menuImg; if menuImg is found but menuText is absent,
        // it names menuText.
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.menuImg);
        if (appCompatImageView != null) {
            // The root view is the ConstraintLayout and is passed twice, as root and as row
            // layout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.menuText);
            if (appCompatTextView != null) {
                return new SideMenuViewHolder(new NewSideMenuRowItemBinding(constraintLayout, appCompatImageView, constraintLayout, appCompatTextView));
            }
            i2 = R.id.menuText;
        }
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row views without looking them up again.
     */
    public static final class SideMenuViewHolder extends RecyclerView.ViewHolder {
        public final NewSideMenuRowItemBinding binding;

        public SideMenuViewHolder(NewSideMenuRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
