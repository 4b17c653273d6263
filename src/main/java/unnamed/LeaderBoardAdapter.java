/*
 * RecyclerView adapter that draws one leaderboard row per UserItem. onCreateViewHolder inflates
 * the row layout into a plain holder, and onBindViewHolder looks up that row's views and fills in
 * the full name, profile picture, rank number and loyalty tier badge. The list is kept by
 * reference, so changes the caller makes to it appear only after the adapter is notified. The
 * activity passed to the constructor is only null-checked and is not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.UserItem;
import com.beltenor.brigade.ui.leaderboard.LeaderBoardAct;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.LeaderBoardViewHolder> {

    /**
     * Shared with the caller, not copied; getItemCount and binding read it live.
     */
    public final ArrayList<UserItem> userItems;

    public LeaderBoardAdapter(LeaderBoardAct leaderAct, ArrayList<UserItem> userItem) {
        NullChecks.checkParameter(leaderAct, "leaderAct");
        NullChecks.checkParameter(userItem, "userItem");
        this.userItems = userItem;
    }

    @Override
    public final int getItemCount() {
        return userItems.size();
    }

    @Override
    public final void onBindViewHolder(LeaderBoardViewHolder holder, int position) {
        NullChecks.checkParameter(holder, "p0");
        View itemView = holder.itemView;
        // position must lie within 0 to getItemCount() - 1, as RecyclerView supplies it.
        Object firstItem = userItems.get(position);
        NullChecks.checkValue(firstItem, "userItem[0]");
        UserItem userItem = (UserItem) firstItem;
        ((AppCompatTextView) itemView.findViewById(R.id.leaderNameTv)).setText(userItem.getCpFirstName() + " " + userItem.getCpLastName());
        String cpImage = userItem.getCpImage();
        // Marks whether a remote image was requested; staying null selects the placeholder branch
        // below.
        kotlin.Unit image = null;
        // Exactly one of the two image loads below runs for each bind.
        if (cpImage != null) {
            RoundedImageView roundedImageView = (RoundedImageView) itemView.findViewById(R.id.profileIV);
            NullChecks.checkValue(roundedImageView, "profileIV");
            AppUtilsKt.loadImage(roundedImageView, cpImage, R.drawable.ic_profileplaceholder_pic);
            image = kotlin.Unit.INSTANCE;
        }
        if (image == null) {
            RoundedImageView profileIV = (RoundedImageView) itemView.findViewById(R.id.profileIV);
            NullChecks.checkValue(profileIV, "profileIV");
            AppUtilsKt.loadImageResource(profileIV, R.drawable.profile_placeholder_large);
        }
        ((AppCompatTextView) itemView.findViewById(R.id.countTv)).setText(String.valueOf(userItem.getPosition()));
        Integer cpLoyaltyId = userItem.getCpLoyaltyId();
        // A missing loyalty id becomes 0, which matches none of the tiers below.
        int loyaltyId = cpLoyaltyId != null ? cpLoyaltyId.intValue() : 0;
        // Tiers 1 to 5 map to Silver, Gold, Platinum, Black and Titanium, each setting both the
        // trophy image and the label; any other value sets neither view.
        if (loyaltyId == 1) {
            ((AppCompatImageView) itemView.findViewById(R.id.trophyIV)).setImageResource(R.drawable.trophy_silver_small);
            ((AppCompatTextView) itemView.findViewById(R.id.goldMemberTv)).setText("Silver");
        } else if (loyaltyId == 2) {
            ((AppCompatImageView) itemView.findViewById(R.id.trophyIV)).setImageResource(R.drawable.trophy_gold_borderless);
            ((AppCompatTextView) itemView.findViewById(R.id.goldMemberTv)).setText("Gold");
        } else if (loyaltyId == 3) {
            ((AppCompatImageView) itemView.findViewById(R.id.trophyIV)).setImageResource(R.drawable.platinum_small);
            ((AppCompatTextView) itemView.findViewById(R.id.goldMemberTv)).setText("Platinum");
        } else if (loyaltyId == 4) {
            ((AppCompatImageView) itemView.findViewById(R.id.trophyIV)).setImageResource(R.drawable.trophy_black_small);
            ((AppCompatTextView) itemView.findViewById(R.id.goldMemberTv)).setText("Black");
        } else if (loyaltyId == 5) {
            ((AppCompatImageView) itemView.findViewById(R.id.trophyIV)).setImageResource(R.drawable.ic_trophy_titanuim_small);
            ((AppCompatTextView) itemView.findViewById(R.id.goldMemberTv)).setText("Titanium");
        }
    }

    @Override
    public final LeaderBoardViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_item_row, parent, false);
        NullChecks.checkValue(v, "v");
        return new LeaderBoardViewHolder(v);
    }

    /**
     * Caches no views, so each bind calls findViewById on the row.
     */
    public final class LeaderBoardViewHolder extends RecyclerView.ViewHolder {
        public LeaderBoardViewHolder(View view) {
            super(view);
        }
    }

}
