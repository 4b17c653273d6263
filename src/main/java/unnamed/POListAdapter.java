/*
 * Binds purchase-order entries to RecyclerView rows, building every row from one layout and
 * filling it in bindItem. Selection lives in selectedIds: bindItem reads it to draw the checked or
 * unchecked box, and getSelectedItems reads it to return the matching entries. The loaded config
 * decides, per row, whether it shows the PO-number title and expand arrow, the download action and
 * the adjustment total. Each of the four click listeners made per row is given the adapter and the
 * entry, and two also get the holder. Every row gets a nested booking list driven by
 * BookingAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.AdjustmentDetails;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.POList;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;

public final class POListAdapter extends LoaderAdapter<POList> {
    public interface POListListener{

    }

    public final Context context;
    /**
     * The same list handed to the base adapter, and positions passed to bindItem index into it.
     */
    public final ArrayList<POList> poLists;
    /**
     * Ids compared against POList.getId. bindItem only reads it, and contains is a linear scan per
     * lookup.
     */
    public final ArrayList<Integer> selectedIds = new ArrayList<>();
    public final Function1<POList, Unit> selectionCallback;

    /**
     * Walks poLists in order and keeps entries whose id is in selectedIds, so the result follows
     * list order, not selection order. Ids with no matching entry are ignored. An empty list or
     * empty selection gives an empty result.
     */
    public final ArrayList<POList> getSelectedItems() {
        ArrayList<POList> result = new ArrayList<>();
        int size = poLists.size();
        for (int i = 0; i < size; i++) {
            if (selectedIds.contains(poLists.get(i).getId())) {
                result.add(poLists.get(i));
            }
        }
        return result;
    }


    public final ArrayList<Integer> expandedIds = new ArrayList<>();
    /**
     * These two fields are overwritten each time a POViewHolder is constructed.
     */
    public Animation slideUpAnim;
    public Animation slideDownAnim;

    public POListAdapter(ArrayList<POList> mValues, Context context, POListListener listner, Function1<? super POList, Unit> selectionCallback) {
        super(context, mValues);
        this.poLists = mValues;
        this.context = context;
        // The wildcard callback type is narrowed to the field's exact type by an unchecked cast,
        // which does no check at runtime.
        this.selectionCallback = (Function1<POList, Unit>) selectionCallback;
    }

    /**
     * Every row, whatever its data, gets the same POViewHolder type built from the leadlist
     * layout.
     */
    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View view = UiHelpers.inflateLayout(parent, "parent", R.layout.leadlist, parent, false);
        return new POViewHolder(view);
    }


    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are returned untouched.
        if (!(holder instanceof POViewHolder)) {
            return;
        }
        POViewHolder poHolder = (POViewHolder) holder;
        final POList poDetail = poLists.get(position);
        final POListAdapter adapter = this;
        // Check if POList is selected
        if (selectedIds.contains(poDetail.getId())) {
            // Set check box image as checked
            ((ImageView) poHolder.itemView.findViewById(R.id.cbImageView)).setImageResource(R.drawable.ic_check_square);
        } else {
            // Set check box image as unchecked
            ((ImageView) poHolder.itemView.findViewById(R.id.cbImageView)).setImageResource(R.drawable.ic_uncheck_square);
        }

        // Listeners are created anew on each bind, replacing those left by the row's previous
        // entry, since holders are reused across positions.
        poHolder.itemView.findViewById(R.id.cbImageView).setOnClickListener(new ItemClickListener(adapter, poDetail, poHolder, 1));
        poHolder.itemView.findViewById(R.id.downArrowIV).setOnClickListener(new DownArrowClickListener(adapter, poDetail, poHolder));

        final Context context = adapter.context;
        ConfigResponse configResponse = ConfigLoader.getConfig(context);
        boolean isPoRequired;

        // A missing config or missing JSON section counts as false, which selects the
        // booking-based layout below.
        if (configResponse != null && configResponse.getJsonConfig() != null && configResponse.getJsonConfig().getPoRequired()) {
            isPoRequired = true;
        } else {
            isPoRequired = false;
        }

        // With PO required, the PO number becomes the title with a leading #. The arrow is shown,
        // and the separate PO label, number and unit line are hidden.
        if (isPoRequired) {
            poHolder.itemView.findViewById(R.id.downArrowIV).setVisibility(View.VISIBLE);

            poHolder.itemView.findViewById(R.id.poLabelTv).setVisibility(View.GONE);
            poHolder.itemView.findViewById(R.id.poNumberTv).setVisibility(View.GONE);
            poHolder.itemView.findViewById(R.id.unitNoTv).setVisibility(View.GONE);

            ((TextView) poHolder.itemView.findViewById(R.id.titleTv)).setText("#" + poDetail.getNumber());
        } else {
            poHolder.itemView.findViewById(R.id.downArrowIV).setVisibility(View.GONE);
            // This branch needs at least one booking. With three bookings the title reads as the
            // first lead name plus & More, and with one it is just that name. The unit line shows
            // unit number and project, or only the project when the unit number is null or empty.
            poHolder.itemView.findViewById(R.id.unitNoTv).setVisibility(View.VISIBLE);

            // Title shows the first booking's lead name, marked when there are more bookings
            if (poDetail.getBookingDtoList().size() > 1) {
                ((TextView) poHolder.itemView.findViewById(R.id.titleTv)).setText(poDetail.getBookingDtoList().get(0).getLeadName() + " & More");
            } else {
                ((TextView) poHolder.itemView.findViewById(R.id.titleTv)).setText(poDetail.getBookingDtoList().get(0).getLeadName());
            }
            // Set text for unitNoTv based on unitNumber availability
            if (poDetail.getBookingDtoList().get(0).getUnitNumber() == null ||
                    poDetail.getBookingDtoList().get(0).getUnitNumber().length() == 0) {
                ((TextView) poHolder.itemView.findViewById(R.id.unitNoTv)).setText(String.valueOf(poDetail.getBookingDtoList().get(0).getProjectName()));
            } else {

                ((TextView) poHolder.itemView.findViewById(R.id.unitNoTv)).setText(poDetail.getBookingDtoList().get(0).getUnitNumber() + ", " + poDetail.getBookingDtoList().get(0).getProjectName());
            }

            // The PO label and number stay hidden on both paths, though the number's text is still
            // set just below.
            poHolder.itemView.findViewById(R.id.poLabelTv).setVisibility(View.GONE);
            poHolder.itemView.findViewById(R.id.poNumberTv).setVisibility(View.GONE);
        }

        ((TextView) poHolder.itemView.findViewById(R.id.poNumberTv)).setText("#" + poDetail.getNumber());
        ((TextView) poHolder.itemView.findViewById(R.id.amtTv)).setText(AppUtilsKt.formatRupeesOrNA(poDetail.getTotalAmount()));
        // A fresh layout manager and BookingAdapter are made on every bind, so a recycled row's
        // nested list shows this entry's bookings, not the previous one's.
        LinearLayoutManager layoutManager = new LinearLayoutManager(poHolder.itemView.getContext());

        ((RecyclerView) poHolder.itemView.findViewById(R.id.bookingRV)).setLayoutManager(layoutManager);
        ((RecyclerView) poHolder.itemView.findViewById(R.id.bookingRV)).setAdapter(new BookingAdapter(context, poDetail.getBookingDtoList()));

        // Same null-tolerant check as above, now for the download action. A missing config hides
        // it, but the click listener is attached either way.
        ConfigResponse configPdf = ConfigLoader.getConfig(context);
        boolean enableInvoicePODownload;

        if (configPdf != null && configPdf.getJsonConfig() != null && configPdf.getJsonConfig().getEnableInvoicePODownload()) {
            enableInvoicePODownload = true;
        } else {
            enableInvoicePODownload = false;
        }

        if (enableInvoicePODownload) {
            ((TextView) poHolder.itemView.findViewById(R.id.downloadPO)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) poHolder.itemView.findViewById(R.id.downloadPO)).setVisibility(View.GONE);
        }
        ((TextView) poHolder.itemView.findViewById(R.id.downloadPO)).setOnClickListener(new ClickListener(2, poDetail, adapter));
        // Adjustments are read only from the first booking, so this line also needs a non-empty
        // booking list on the PO-required path. A null adjustment list counts as size 0 and hides
        // both adjustment views.
        if ((poDetail.getBookingDtoList().get(0).getAdjustments() != null ? poDetail.getBookingDtoList().get(0).getAdjustments().size() : 0) > 0) {
            ConfigResponse configPdf1 = ConfigLoader.getConfig(context);
            boolean enableAdjustmentDetails;

            if (configPdf1 != null && configPdf1.getJsonConfig() != null && configPdf1.getJsonConfig().getEnableAdjustmentDetails()) {
                enableAdjustmentDetails = true;
            } else {
                enableAdjustmentDetails = false;
            }
            // When the flag is off, or there are no adjustments, both the link text and the amount
            // are hidden.
            if (enableAdjustmentDetails) {
                ((TextView) poHolder.itemView.findViewById(R.id.view_adjustment_text)).setVisibility(View.VISIBLE);
                ((TextView) poHolder.itemView.findViewById(R.id.amtAdjSection)).setVisibility(View.VISIBLE);
                List<AdjustmentDetails> adjustments = poDetail.getBookingDtoList().get(0).getAdjustments();
                // Amounts are totalled with compound addition into an int. For example, -50 and 20
                // give -30, shown in red as (-30), while a total of 30 is shown in green as (+30).
                int sum = 0;
                if (adjustments != null) {
                    for (AdjustmentDetails details : adjustments) {
                        sum += details.getAmount();
                    }
                }
                // The sign of the total decides its colour and format
                if (sum < 0) {
                    ((TextView) poHolder.itemView.findViewById(R.id.amtAdjSection)).setTextColor(context.getResources().getColor(R.color.red));
                    ((TextView) poHolder.itemView.findViewById(R.id.amtAdjSection)).setText("(" + sum + ")");
                } else {
                    ((TextView) poHolder.itemView.findViewById(R.id.amtAdjSection)).setTextColor(context.getResources().getColor(R.color.algae_green));
                    ((TextView) poHolder.itemView.findViewById(R.id.amtAdjSection)).setText("(" + "+" + sum + ")");
                }

                // A zero total is formatted as (+0) and then hidden, while the view-adjustment
                // text stays visible.
                if (sum == 0) {
                    ((TextView) poHolder.itemView.findViewById(R.id.amtAdjSection)).setVisibility(View.GONE);
                }
            } else {
                ((TextView) poHolder.itemView.findViewById(R.id.view_adjustment_text)).setVisibility(View.GONE);
                ((TextView) poHolder.itemView.findViewById(R.id.amtAdjSection)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) poHolder.itemView.findViewById(R.id.view_adjustment_text)).setVisibility(View.GONE);
            ((TextView) poHolder.itemView.findViewById(R.id.amtAdjSection)).setVisibility(View.GONE);
        }
        ((TextView) poHolder.itemView.findViewById(R.id.view_adjustment_text)).setOnClickListener(new ActionClickListener10(5, adapter, poDetail));
    }

    /**
     * An inner, non-static class, so that its constructor can use the adapter's context and assign
     * the adapter-wide animation fields.
     */
    public final class POViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;


        public POViewHolder(View view) {
            super(view);
            // Each new holder reloads both animations from resources, so the adapter's fields
            // always hold those loaded by the most recently created row.
            slideUpAnim = AnimationUtils.loadAnimation(context, R.anim.slide_up);
            slideDownAnim = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        }
    }
}
