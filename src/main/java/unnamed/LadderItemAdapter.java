package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.LadderItem;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable ladder bookings, as ItemClickListener's kind 1 reads them: the rows, the ids of the
 * expanded ones, the slide animations and how long the collapse runs. The rows themselves are
 * drawn by the concrete list.
 */
public abstract class LadderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<LadderItem> ladderItems;
    public final ArrayList<Integer> expandedIds = new ArrayList<>();
    public final long delayMs = 500;
    public final Animation slideUpAnimation;
    public final Animation slideDownAnimation;

    public LadderItemAdapter(Context context, List<LadderItem> ladderItems) {
        this.ladderItems = ladderItems;
        this.slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        this.slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }
}
