/*
 * Binds walk-in opportunity rows in a RecyclerView. The constructor gives LoaderAdapter the view
 * model's current opportunity list, but bindItem reads each item afresh from the view model's
 * walkInStatus LiveData, not from that list. Each row's status and rating choose background
 * drawables, its text fields are filled from the Opportunity, and the project logo loads from its
 * string or falls back to a placeholder. createItemViewHolder inflates walk_in_status_item and
 * wraps it in a WalkInViewHolder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.Opportunity;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.WalkInStatusModel;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

public final class WalkInStatusAdapter extends LoaderAdapter<Opportunity> {
  /**
   * bindItem reads its rows from here on every call, so a newer LiveData value changes what
   * rebinding rows show.
   */
  public final WalkInStatusViewModel viewModel;

  public WalkInStatusAdapter(android.content.Context baseActivity2, WalkInStatusViewModel walkInViewModel) {
    super(baseActivity2, opportunityListOf(baseActivity2, walkInViewModel));
    viewModel = walkInViewModel;
  }

  // Runs the activity check and reads the current list before the superclass constructor is called.
  private static List<Opportunity> opportunityListOf(android.content.Context baseActivity2, WalkInStatusViewModel walkInViewModel) {
    Intrinsics.checkNotNullParameter(baseActivity2, "activity");
    ViewState<WalkInStatusModel> state = walkInViewModel.walkInStatus.getValue();
    WalkInStatusModel data;
    // Stays null when there is no state, no data or no list, in which case the superclass receives
    // null.
    List<Opportunity> opportunityList = null;
    if ((state != null) && (data = state.getData()) != null)
      opportunityList = data.getOpportunityList();
    return opportunityList;
  }

  // Null-checks the view before it is handed to the holder's superclass constructor.
  private static View checkedView(View view) {
    Intrinsics.checkNotNull(view);
    return view;
  }

  /**
   * Holds no view references, so bindItem looks up every view with findViewById on each bind.
   */
  public final class WalkInViewHolder extends RecyclerView.ViewHolder {
    public WalkInViewHolder(View view) {
      super(checkedView(view));
    }
  }

  @Override
  public final void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    ViewState<WalkInStatusModel> state = viewModel.walkInStatus.getValue();
    WalkInStatusModel data;
    List<Opportunity> opportunityList;
    Opportunity element = null;
    // A missing state, data or list, or a position past the list end, leaves element null, and the
    // row is then not rebound and keeps what the recycled view last showed.
    if ((state != null) && (data = state.getData()) != null && (opportunityList = data.getOpportunityList()) != null && i < opportunityList.size())
      element = opportunityList.get(i);

    if (element != null) {
      // Status is compared in lower case, so Terminated and TERMINATED both match terminated.
      String toLowerCase = element.getWdStatus().toLowerCase();
      Intrinsics.checkNotNullExpressionValue(toLowerCase, "this as java.lang.String).toLowerCase()");
      // The six listed statuses get the ash background; any other status, including an empty one,
      // gets light blue.
      switch (toLowerCase) {
        case "terminated":
        case "under retention":
        case "blocked":
        case "cancelled":
        case "closed lost":
        case "booking cancellation":
          ((TextView) viewHolder.itemView.findViewById(R.id.walkInStatusTV)).setBackgroundResource(R.drawable.bg_ash_rect);
          break;
        default:
          ((TextView) viewHolder.itemView.findViewById(R.id.walkInStatusTV)).setBackgroundResource(R.drawable.bg_lightblue_rect);
          break;
      }
      String toLowerCase2 = element.getWdRating().toLowerCase();
      Intrinsics.checkNotNullExpressionValue(toLowerCase2, "this as java.lang.String).toLowerCase()");
      // Ratings hot and warm get the orange background; anything else, for example cold, gets sky
      // blue.
      if (Intrinsics.areEqual(toLowerCase2, "hot") ? true : Intrinsics.areEqual(toLowerCase2, "warm"))
        ((TextView) viewHolder.itemView.findViewById(R.id.hotOrColdTV)).setBackgroundResource(R.drawable.bg_orange_round);
      else
        ((TextView) viewHolder.itemView.findViewById(R.id.hotOrColdTV)).setBackgroundResource(R.drawable.bg_skyblue_round);
      ((TextView) viewHolder.itemView.findViewById(R.id.walkInNameTV)).setText(element.getWdLeadName());
      ((TextView) viewHolder.itemView.findViewById(R.id.walkInStatusTV)).setText(element.getWdStatus());
      ((TextView) viewHolder.itemView.findViewById(R.id.hotOrColdTV)).setText(element.getWdRating());
      // An empty logo string loads the placeholder resource directly instead of starting a load
      // from an empty source.
      if (element.getProjectLogo().length() > 0) {
        AppCompatImageView logoView = (AppCompatImageView) viewHolder.itemView.findViewById(R.id.projectLogoIV);
        Intrinsics.checkNotNullExpressionValue(logoView, "holder.itemView.projectLogoIV");
        AppUtilsKt.loadImageWithPlaceholder(logoView, element.getProjectLogo(), R.drawable.placeholder_ic);
      } else {
        AppCompatImageView logoView = (AppCompatImageView) viewHolder.itemView.findViewById(R.id.projectLogoIV);
        Intrinsics.checkNotNullExpressionValue(logoView, "holder.itemView.projectLogoIV");
        AppUtilsKt.loadImageResource(logoView, R.drawable.placeholder_ic);
      }
      ((TextView) viewHolder.itemView.findViewById(R.id.projectTV)).setText(element.getWdProjectName());
      ((TextView) viewHolder.itemView.findViewById(R.id.dateOfVisitTV)).setText(AppUtilsKt.formatDateDotted(element.getWdCreatedOn()));
      ((TextView) viewHolder.itemView.findViewById(R.id.commentsTV)).setText(element.getWdComment());
    }
  }


  @Override
  public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
    // The parent is passed with false as the last argument, so the new row view is not added to
    // the parent here.
    View inflateLayout = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.walk_in_status_item, viewGroup, false);
    return new WalkInViewHolder(inflateLayout);
  }

}
