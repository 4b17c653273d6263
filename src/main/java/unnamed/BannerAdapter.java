package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner list whose tapped image MultiActionClickListener2 (kind 3) opens in a popup over the
 * hosting activity. The rows themselves are drawn by the concrete list.
 */
public abstract class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;

    public BannerAdapter(Activity activity) {
        this.activity = activity;
    }
}
