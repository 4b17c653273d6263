/*
 * Shows a RecyclerView list of InvoiceList rows whose look depends on both the item's status and
 * the stored app configuration. createItemViewHolder inflates a plain row, and bindItem then
 * rewrites nearly every label, icon and visibility, because rows are recycled and any view left
 * untouched keeps the state of its previous item. Config flags read through UserPrefs choose the
 * title style and whether credit-note or generate-invoice actions take over the delete area. Each
 * bind attaches new click handlers to the arrow, download and delete areas, passing this adapter,
 * the bound position, the item and a different integer per area; expandedIds decides which
 * non-rejected rows show hideLY.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.BookingItem;
import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.InvoiceList;
import com.beltenor.brigade.data.models.PurchaseOrder;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class InvoiceListAdapter extends LoaderAdapter<InvoiceList> {
    /**
     * The same list object given to the constructor, not a copy, so changes made through that list
     * are seen at the next bind.
     */
    public final List<InvoiceList> values;
    public final CustomerActionListener listener;
    public final Context context;
    /**
     * Ids of expanded rows; bindItem only reads it, testing membership with indexOf.
     */
    public final ArrayList<Integer> expandedIds;
    public final long animationDuration = 500;
    public final Animation slideUpAnimation;
    public final Animation slideDownAnimation;

    /**
     * Keeps no view references, so every bind looks each child view up again with findViewById.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The super call has to come first in Java, so LoaderAdapter receives mValues before the null
     * check on it runs.
     */
    public InvoiceListAdapter(Context context, InvoiceActionListener listener, ArrayList<InvoiceList> mValues) {
        super(context, mValues);
        Intrinsics.checkNotNullParameter(mValues, "mValues");
        this.values = mValues;
        this.listener = listener;
        this.context = context;
        this.expandedIds = new ArrayList<>();

        // Both slide animations are loaded from resources once per adapter, not on every bind.
        this.slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        this.slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }

    /**
     * Works in three stages: reset the shared row fields, apply status-specific overrides, then
     * apply expansion state and click handlers; later stages overwrite earlier ones, as when
     * REJECTED hides fields the reset had just shown.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The data row comes from the holder's current adapter position, while the click handlers
        // below receive the position argument.
        final int currentIndex = holder.getAdapterPosition();
        final InvoiceList item = values.get(currentIndex);
        final Context context = this.context;

        // True only when a config, its JSON config and its PO flag all exist and the flag is true;
        // a missing config gives false.
        final boolean poRequired;
        ConfigResponse config = UserPrefs.getConfig(context);
        ConfigData jsonConfig = config != null ? config.getJsonConfig() : null;
        if (jsonConfig == null ? false : jsonConfig.getPoRequired()) {
            poRequired = true;
        } else {
            poRequired = false;
        }
        // With PO required, the title becomes "#" plus the purchase order number and the project
        // line is hidden. Otherwise the title is the lead name and the project line is shown
        // again, undoing any hide left on a recycled row.
        if (poRequired) {
            TextView textView = (TextView) holder.itemView.findViewById(R.id.titleTv);
            StringBuilder sb = new StringBuilder("#");
            PurchaseOrder purchaseOrder = item.getPurchaseOrder();
            textView.setText(sb.append(purchaseOrder != null ? purchaseOrder.getNumber() : null).toString());
            ((TextView) holder.itemView.findViewById(R.id.projectTv)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.titleTv)).setText(item.getLeadName());
            ((TextView) holder.itemView.findViewById(R.id.projectTv)).setText(item.getProjectName());
            ((TextView) holder.itemView.findViewById(R.id.projectTv)).setVisibility(View.VISIBLE);

        }
        ((ImageView) holder.itemView.findViewById(R.id.downArrowIV)).setVisibility(View.VISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.submissionDtaTV)).setVisibility(View.VISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.submissionDtaValueTv)).setVisibility(View.VISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.tv_total_amount)).setVisibility(View.VISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.tv_total_amount_value)).setVisibility(View.VISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.amntValueTv)).setVisibility(View.VISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.reasonTV)).setVisibility(View.GONE);
        ((ConstraintLayout) holder.itemView.findViewById(R.id.downloadLY)).setVisibility(View.VISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.amntTv)).setText("Amount Before Tax(₹)");

        // A null creation date becomes an empty string, so a recycled row does not keep an older
        // date; any other value is reformatted to the dd-MMM-yyyy pattern.
        String submissionDate = item.getCreatedOn();
        if (submissionDate != null) {
            submissionDate = AppUtilsKt.reformatDate(submissionDate, "dd-MMM-yyyy");
        } else {
            submissionDate = "";
        }
        ((TextView) holder.itemView.findViewById(R.id.submissionDtaValueTv)).setText(submissionDate);


        ((TextView) holder.itemView.findViewById(R.id.invoiceNumValueTv)).setText("#" + item.getInvoiceNumber());

        ((TextView) holder.itemView.findViewById(R.id.amntValueTv)).setText(AppUtilsKt.formatRupeesOrNA(item.getAmount()));
        ((TextView) holder.itemView.findViewById(R.id.tv_total_amount_value)).setText(AppUtilsKt.formatRupeesOrNA(item.getAmountWithTax()));

        // The visibility resets above run before this switch, so REJECTED can hide the amount and
        // date fields without that carrying into later binds. A null status, or one matching none
        // of the six cases, skips the switch and leaves the action labels, icons and status text
        // unset in this call.
        String status = item.getStatus();
        if (status != null) {
            switch (status) {
                case "PENDING_SIGNATURE": {
                    ((TextView) holder.itemView.findViewById(R.id.downloadTV)).setText("Sign");
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.deleteLY)).setVisibility(View.VISIBLE);
                    ((TextView) holder.itemView.findViewById(R.id.deleteTV)).setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.red));
                    ((TextView) holder.itemView.findViewById(R.id.deleteTV)).setText("Delete");
                    ((ImageView) holder.itemView.findViewById(R.id.deleteIC)).setImageResource(R.drawable.ic_delete);
                    ((ImageView) holder.itemView.findViewById(R.id.downloadIC)).setImageResource(R.drawable.ic_signature);
                    ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.button_color));

                    // areEqual is null-safe, so a null signing status also gets "Pending
                    // Signature"; only exactly PROCESSING shows "Processing".
                    if (Intrinsics.areEqual(item.getDocumentSigningStatus(), "PROCESSING")) {
                        ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setText("Processing");
                    } else {
                        ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setText("Pending Signature");
                    }

                    ((TextView) holder.itemView.findViewById(R.id.amntTv)).setText("Amount Before Tax(₹)");
                    break;
                }
                // Rejected rows trade the amount area for the status comment and turn the download
                // action into an upload. The delete area's role is then chosen in order: credit
                // note, then generate invoice, else hidden.
                case "REJECTED": {
                    ((TextView) holder.itemView.findViewById(R.id.downloadTV)).setText("Download");
                    ((ImageView) holder.itemView.findViewById(R.id.downArrowIV)).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.submissionDtaTV)).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.submissionDtaValueTv)).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.tv_total_amount)).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.tv_total_amount_value)).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.amntValueTv)).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.reasonTV)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.deleteLY)).setVisibility(View.VISIBLE);

                    ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.red));
                    ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setText(AppUtilsKt.toTitleCase(item.getStatus()));
                    ((TextView) holder.itemView.findViewById(R.id.amntTv)).setText("Reason");
                    ((TextView) holder.itemView.findViewById(R.id.reasonTV)).setText(item.getStatusComment());
                    ((TextView) holder.itemView.findViewById(R.id.downloadTV)).setText("Upload Invoice");
                    ((ImageView) holder.itemView.findViewById(R.id.downloadIC)).setImageResource(R.drawable.ic_upload_invoice);
                    // Each flag comes from a fresh UserPrefs.getConfig call; comparing against
                    // Boolean.TRUE makes a null config or a null flag count as false.
                    ConfigResponse config2 = UserPrefs.getConfig(context);
                    ConfigData jsonConfig2 = config2 != null ? config2.getJsonConfig() : null;
                    Boolean isCreditNoteVisible = jsonConfig2 != null ? jsonConfig2.isCreditNoteVisible() : null;
                    if (Intrinsics.areEqual(isCreditNoteVisible, Boolean.TRUE)) {
                        BookingItem booking = item.getBooking();
                        String bookingStatus = booking != null ? booking.getBookingStatus() : null;
                        // The credit-note action needs all three: credit notes visible, the
                        // booking CANCELED, and credit notes allowed for rejections. For example,
                        // a visible flag of true with a booking that is not canceled falls through
                        // to the generate-invoice check.
                        if (Intrinsics.areEqual(bookingStatus, "CANCELED")) {
                            ConfigResponse config3 = UserPrefs.getConfig(context);
                            ConfigData jsonConfig3 = config3 != null ? config3.getJsonConfig() : null;
                            Boolean isCreditNoteForReject = jsonConfig3 != null ? jsonConfig3.isCreditNoteForReject() : null;
                            if (Intrinsics.areEqual(isCreditNoteForReject, Boolean.TRUE)) {
                                ((ConstraintLayout) holder.itemView.findViewById(R.id.deleteLY)).setVisibility(View.VISIBLE);
                                ((ConstraintLayout) holder.itemView.findViewById(R.id.downloadLY)).setVisibility(View.GONE);
                                // A null or empty credit note offers "Add Credit Note"; any text
                                // shows "View Credit Note".
                                CharSequence creditNote = item.getCreditNote();
                                if (creditNote == null || creditNote.length() == 0) {
                                    ((TextView) holder.itemView.findViewById(R.id.deleteTV)).setText("Add Credit Note");
                                } else {
                                    ((TextView) holder.itemView.findViewById(R.id.deleteTV)).setText("View Credit Note");
                                }
                                ((TextView) holder.itemView.findViewById(R.id.deleteTV)).setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.golden));
                                ((ImageView) holder.itemView.findViewById(R.id.deleteIC)).setImageResource(R.drawable.ic_credit_note);
                                // Breaking here skips the generate-invoice block below, so the
                                // credit-note action wins; in the REJECTED case only this path
                                // hides downloadLY.
                                break;
                            }
                        }
                    }
                    ConfigResponse config4 = UserPrefs.getConfig(context);
                    ConfigData jsonConfig4 = config4 != null ? config4.getJsonConfig() : null;
                    Boolean generateInvoice = jsonConfig4 != null ? jsonConfig4.getGenerateInvoice() : null;
                    // Without the credit-note action, generateInvoice TRUE relabels the delete
                    // area as "Generate Invoice"; any other value hides the area, which was made
                    // visible earlier in this case.
                    if (Intrinsics.areEqual(generateInvoice, Boolean.TRUE)) {
                        ((TextView) holder.itemView.findViewById(R.id.deleteTV)).setText("Generate Invoice");
                        ((TextView) holder.itemView.findViewById(R.id.deleteTV)).setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.golden));
                        ((ImageView) holder.itemView.findViewById(R.id.deleteIC)).setImageResource(R.drawable.ic_generate_invoice);
                    } else {
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.deleteLY)).setVisibility(View.GONE);
                    }

                    break;
                }
                // Accepted, approved and paid rows show their status in green with a download
                // action; ACCEPTED and APPROVED always hide the delete area.
                case "ACCEPTED": {
                    ((TextView) holder.itemView.findViewById(R.id.downloadTV)).setText("Download");
                    ((ImageView) holder.itemView.findViewById(R.id.downloadIC)).setImageResource(R.drawable.ic_download);
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.deleteLY)).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.green));
                    ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setText(AppUtilsKt.toTitleCase(item.getStatus()));
                    break;
                }
                // PAID repeats the credit-note check but without the reject-specific flag, and
                // keeps downloadLY visible, so both actions can appear together.
                case "PAID": {
                    ((TextView) holder.itemView.findViewById(R.id.downloadTV)).setText("Download");
                    ((ImageView) holder.itemView.findViewById(R.id.downloadIC)).setImageResource(R.drawable.ic_download);
                    ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.green));
                    ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setText(AppUtilsKt.toTitleCase(item.getStatus()));
                    ConfigResponse config2 = UserPrefs.getConfig(context);
                    ConfigData jsonConfig2 = config2 != null ? config2.getJsonConfig() : null;
                    Boolean isCreditNoteVisible = jsonConfig2 != null ? jsonConfig2.isCreditNoteVisible() : null;
                    if (Intrinsics.areEqual(isCreditNoteVisible, Boolean.TRUE)) {
                        BookingItem booking = item.getBooking();
                        String bookingStatus = booking != null ? booking.getBookingStatus() : null;
                        if (Intrinsics.areEqual(bookingStatus, "CANCELED")) {
                            ((ConstraintLayout) holder.itemView.findViewById(R.id.deleteLY)).setVisibility(View.VISIBLE);
                            CharSequence creditNote = item.getCreditNote();
                            if (creditNote == null || creditNote.length() == 0) {
                                ((TextView) holder.itemView.findViewById(R.id.deleteTV)).setText("Add Credit Note");
                            } else {
                                ((TextView) holder.itemView.findViewById(R.id.deleteTV)).setText("View Credit Note");
                            }
                            ((TextView) holder.itemView.findViewById(R.id.deleteTV)).setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.golden));
                            ((ImageView) holder.itemView.findViewById(R.id.deleteIC)).setImageResource(R.drawable.ic_credit_note);
                            // This break skips the hide below, so the delete area stays visible
                            // only for a canceled booking while credit notes are visible.
                            break;
                        }
                    }
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.deleteLY)).setVisibility(View.GONE);
                    break;
                }
                case "APPROVED": {
                    ((TextView) holder.itemView.findViewById(R.id.downloadTV)).setText("Download");
                    ((ImageView) holder.itemView.findViewById(R.id.downloadIC)).setImageResource(R.drawable.ic_download);
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.deleteLY)).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.green));
                    ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setText(AppUtilsKt.toTitleCase(item.getStatus()));
                    break;
                }
                // PENDING rows are labelled "Submitted", title-cased, rather than with their raw
                // status.
                case "PENDING": {
                    ((TextView) holder.itemView.findViewById(R.id.downloadTV)).setText("Download");
                    ((ImageView) holder.itemView.findViewById(R.id.downloadIC)).setImageResource(R.drawable.ic_download);
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.deleteLY)).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.amntTv)).setText("Amount Before Tax(₹)");
                    ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.button_color));
                    ((TextView) holder.itemView.findViewById(R.id.pendingTv)).setText(AppUtilsKt.toTitleCase("Submitted"));
                    break;
                }
            }
        }

        // REJECTED rows always show hideLY, and their arrow stays hidden by the switch. Other rows
        // show hideLY with an up arrow only when their id is in expandedIds; otherwise hideLY is
        // hidden and a down arrow is shown.
        if (!Intrinsics.areEqual("REJECTED", item.getStatus())) {

            // indexOf scans linearly and gives -1 when absent; for example, with expandedIds [4,
            // 9] and id 9 it gives 1, so the row shows expanded.
            final boolean expanded = expandedIds.indexOf(item.getId()) != -1;
            if (expanded) {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.hideLY)).setVisibility(View.VISIBLE);
                ((ImageView) holder.itemView.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_up_arrow);
            } else {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.hideLY)).setVisibility(View.GONE);
                ((ImageView) holder.itemView.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
            }
        } else {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.hideLY)).setVisibility(View.VISIBLE);
        }

        ((ImageView) holder.itemView.findViewById(R.id.downArrowIV)).setOnClickListener(new HolderClickListener(this, position, holder, item, 1));

        ((ConstraintLayout) holder.itemView.findViewById(R.id.downloadLY)).setOnClickListener(new MultiActionClickListener(position, 2, this, item));

        ((ConstraintLayout) holder.itemView.findViewById(R.id.deleteLY)).setOnClickListener(new AdapterRowClickDispatcher(position, 3, this, item));

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        // Only the row layout is inflated here; every child's content is set later in bindItem.
        View v = UiHelpers.inflateLayout(parent, "parent", R.layout.leads_item_view, parent, false);
        // Fails at once with an exception naming v if inflation returned null.
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ItemViewHolder(v);
    }
}
