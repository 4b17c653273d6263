/*
 * Binds ProfileDocument rows into a RecyclerView list. For each row, bindItem first fills the
 * title, status, icon and name from the document. A switch on the status string then decides which
 * action buttons, reason panel, date line and skip link are visible. Last, it attaches click
 * listeners that each carry the adapter, the position and the document. The holder caches no
 * views, so every field is looked up with findViewById on each bind.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class DocumentAdapter extends LoaderAdapter<ProfileDocument> {

    /**
     * Kept for the click listener objects that receive this adapter; bindItem itself never calls
     * it.
     */
    public final CustomerActionListener listener;
    public final Context context;
    /**
     * The same list instance handed to the superclass; bindItem reads it by position, so a change
     * to it shows up on that row's next bind.
     */
    public final List<ProfileDocument> documents;

    public DocumentAdapter(Context context, CustomerActionListener customerActionListener, ArrayList arrayList) {
        super(context, arrayList);
        // A null listener or list fails here, before any field is assigned; context is not
        // checked.
        Intrinsics.checkNotNullParameter(customerActionListener, "listener");
        Intrinsics.checkNotNullParameter(arrayList, "mValues");
        this.listener = customerActionListener;
        this.context = context;
        this.documents = arrayList;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int i) {
        String requiredMark;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<ProfileDocument> list = this.documents;
        // Shared by the status cases below, only one of which runs per bind; it stays "" when
        // updatedOn is null, so the date line then reads just "On : ".
        String dateText = "";
        String docName = null;
        // get(i) reads the shared list directly, so the position must be a current index into
        // documents.
        ProfileDocument profileDocument = list.get(i);
        Log.d("TAG", "docItem:  " + list);
        // areEqual against Boolean.TRUE treats a null required flag as false, so only an explicit
        // true adds the mark.
        if (Intrinsics.areEqual(profileDocument.getRequired(), Boolean.TRUE)) {
            requiredMark = "*";
        } else {
            requiredMark = "";
        }
        // The title is the localized type plus the mark; for example, a type that localizes to
        // "Passport" on a required document reads "Passport*".
        TextView titleView = (TextView) holder.itemView.findViewById(R.id.titleTv);
        titleView.setText(LocalizationUtils.localize(profileDocument.getType()).concat(requiredMark));
        ((TextView) holder.itemView.findViewById(R.id.statusTV)).setText(LocalizationUtils.localize(profileDocument.getStatus()));
        // When hidden, the separator uses INVISIBLE and keeps its space, while
        // btn3 uses GONE and frees its space.
        if (Intrinsics.areEqual(profileDocument.getPdfTemplateAvailable(), Boolean.TRUE)) {
            holder.itemView.findViewById(R.id.separator_view1).setVisibility(View.VISIBLE);
            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.separator_view1).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setVisibility(View.GONE);
        }
        String link = profileDocument.getLink();
        Context context = this.context;
        // With no link, null or empty alike, the row shows the upload icon, hides the view button
        // and uses the document name as it is.
        if (link == null || link.length() == 0) {
            ImageView iconView = (ImageView) holder.itemView.findViewById(R.id.docIcon);
            Object lock = ThemeColors.lock;
            iconView.setImageDrawable(ThemeColors.Drawables.getDrawable(context, R.drawable.ic_doc_upload));
            ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.GONE);
            ((TextView) holder.itemView.findViewById(R.id.docName)).setText(profileDocument.getName());
        } else {
            // Icon priority: an image URL wins, then an extension equal to "pdf", and every other
            // link, doc and docx included, gets the generic document icon.
            boolean isImageUrl = AppUtilsKt.isImageUrl(profileDocument.getLink());
            String link2 = profileDocument.getLink();
            Intrinsics.checkNotNullParameter(link2, "<this>");
            boolean contains = kotlin.collections.SetsKt.setOf("pdf").contains(AppUtilsKt.getFileExtension(link2));
            String link3 = profileDocument.getLink();
            Intrinsics.checkNotNullParameter(link3, "<this>");
            kotlin.collections.ArraysKt.toSet(new String[]{"doc", "docx"}).contains(AppUtilsKt.getFileExtension(link3));
            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.docIcon);
            int iconRes;
            // For example, a link that is not an image URL and whose extension is "pdf" gets
            // ic_doc_pdf.
            if (isImageUrl) {
                iconRes = R.drawable.ic_image_doc;
            } else if (contains) {
                iconRes = R.drawable.ic_doc_pdf;
            } else {
                iconRes = R.drawable.ic_doc_doc;
            }
            Object lock = ThemeColors.lock;
            imageView.setImageDrawable(ThemeColors.Drawables.getDrawable(context, iconRes));
            TextView docNameView = (TextView) holder.itemView.findViewById(R.id.docName);
            String name = profileDocument.getName();
            // A null name falls back to the last path segment of the link.
            if (name != null) {
                docName = name;
            } else {
                docName = AppUtilsKt.getLastPathSegment(profileDocument.getLink());
            }
            docNameView.setText(docName);
        }
        // The match is case-insensitive and on any substring, so types such as "RERA_CERT" or
        // "Rera" both reach the state line; every other type hides it.
        if (!StringsKt.contains(profileDocument.getType(), "rera", true)) {
            ((TextView) holder.itemView.findViewById(R.id.stateTV)).setVisibility(View.GONE);
        } else {
            String reraState = profileDocument.getReraState();
            // Null and empty state are treated alike and hide the line; a state of "KA" is shown
            // as "(KA)".
            boolean reraStateMissing = reraState == null || reraState.length() == 0;
            if (reraStateMissing) {
                ((TextView) holder.itemView.findViewById(R.id.stateTV)).setVisibility(View.GONE);
            } else {
                ((TextView) holder.itemView.findViewById(R.id.stateTV)).setText("(" + profileDocument.getReraState() + ")");
                ((TextView) holder.itemView.findViewById(R.id.stateTV)).setVisibility(View.VISIBLE);
            }
        }
        // Status strings match exactly and case-sensitively. The btn1 visibility chosen in each
        // case can still be overridden after the switch by the role check.
        String status = profileDocument.getStatus();
        switch (status) {
            // Approved documents only offer viewing: both action buttons, the reason panel and the
            // skip link are hidden, uploading is disabled and the status turns green.
            case "APPROVED": {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.GONE);
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(R.id.uploadLY)).setEnabled(false);
                TextView dateView = (TextView) holder.itemView.findViewById(R.id.dateCreated);
                String updatedOn = profileDocument.getUpdatedOn();
                if (updatedOn != null) {
                    // The pattern "dd MMM yyyy" gives a two-digit day, an abbreviated month name
                    // and a four-digit year after the "On : " prefix.
                    dateText = AppUtilsKt.reformatDate(updatedOn, "dd MMM yyyy");
                }
                dateView.setText("On : ".concat(dateText));
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(context.getColor(R.color.faqgreen));
                ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                break;
            }
            // These rows show the upload prompt as the name and show btn2, while viewDoc and the
            // reason panel are hidden. dateCreated is written twice: the later "On : " text
            // replaces the format hint.
            case "NOT_APPLICABLE": {
                ((TextView) holder.itemView.findViewById(R.id.docName)).setText(context.getString(R.string.upload_document));
                ((TextView) holder.itemView.findViewById(R.id.dateCreated)).setText(context.getString(R.string.png_jpg_pdf));
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.GONE);
                TextView dateView = (TextView) holder.itemView.findViewById(R.id.dateCreated);
                String updatedOn = profileDocument.getUpdatedOn();
                if (updatedOn != null) {
                    dateText = AppUtilsKt.reformatDate(updatedOn, "dd MMM yyyy");
                }
                dateView.setText("On : ".concat(dateText));
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(context.getColor(R.color.day_night_hint_color));
                ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                // This is the same rule as in every pending and rejected case: btn1 appears only
                // when requireSignature is exactly true, and null counts as false.
                if (Intrinsics.areEqual(profileDocument.getRequireSignature(), Boolean.TRUE)) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.VISIBLE);
                    break;
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                    break;
                }
            }
            // A pending upload resets the row to the upload prompt. The upload icon replaces the
            // type icon chosen earlier, viewDoc and btn2 are hidden, and uploadLY is enabled here.
            // No date line is written, so dateCreated keeps the format hint.
            case "PENDING_UPLOAD": {
                ((ImageView) holder.itemView.findViewById(R.id.docIcon)).setImageDrawable(ThemeColors.Drawables.getDrawable(context, R.drawable.ic_doc_upload));
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.GONE);
                ((TextView) holder.itemView.findViewById(R.id.docName)).setText(context.getString(R.string.upload_document));
                ((TextView) holder.itemView.findViewById(R.id.dateCreated)).setText(context.getString(R.string.png_jpg_pdf));
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(R.id.uploadLY)).setEnabled(true);
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(context.getColor(R.color.day_night_hint_color));
                if (Intrinsics.areEqual(profileDocument.getRequireSignature(), Boolean.TRUE)) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                }
                // Documents that are not explicitly required get a visible skip link, and required
                // ones hide it; PENDING_SIGNATURE and REJECTED apply the same rule.
                if (Intrinsics.areEqual(profileDocument.getRequired(), Boolean.TRUE)) {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                    break;
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.VISIBLE);
                    break;
                }
            }
            case "PENDING_SIGNATURE": {
                // A signing status of exactly "PROCESSING" replaces the localized status set
                // earlier with the literal "Processing"; any other signing status, null included,
                // writes the localized status again.
                if (Intrinsics.areEqual(profileDocument.getSigningStatus(), "PROCESSING")) {
                    ((TextView) holder.itemView.findViewById(R.id.statusTV)).setText("Processing");
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.statusTV)).setText(LocalizationUtils.localize(profileDocument.getStatus()));
                }
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.GONE);
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.uploadLY)).setEnabled(false);
                TextView dateView = (TextView) holder.itemView.findViewById(R.id.dateCreated);
                String updatedOn = profileDocument.getUpdatedOn();
                if (updatedOn != null) {
                    dateText = AppUtilsKt.reformatDate(updatedOn, "dd MMM yyyy");
                }
                dateView.setText("On : ".concat(dateText));
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(context.getColor(R.color.red));
                if (Intrinsics.areEqual(profileDocument.getRequireSignature(), Boolean.TRUE)) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                }
                if (Intrinsics.areEqual(profileDocument.getRequired(), Boolean.TRUE)) {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                    break;
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.VISIBLE);
                    break;
                }
            }
            // Rows awaiting approval show btn2 and viewDoc, disable uploading and colour the
            // status red. The skip link stays hidden even for optional documents.
            case "PENDING_APPROVAL": {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.GONE);
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.uploadLY)).setEnabled(false);
                // The date handling is the same as in the other cases; because only one case runs
                // per bind, dateText still starts here as "".
                TextView dateView = (TextView) holder.itemView.findViewById(R.id.dateCreated);
                String updatedOn = profileDocument.getUpdatedOn();
                if (updatedOn != null) {
                    dateText = AppUtilsKt.reformatDate(updatedOn, "dd MMM yyyy");
                }
                dateView.setText("On : ".concat(dateText));
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(context.getColor(R.color.red));
                ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                if (Intrinsics.areEqual(profileDocument.getRequireSignature(), Boolean.TRUE)) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.VISIBLE);
                    break;
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                    break;
                }
            }
            // Rejected rows are the only ones that show the reason panel, alongside btn2 and
            // viewDoc, with uploading disabled.
            case "REJECTED": {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.VISIBLE);
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.uploadLY)).setEnabled(false);
                TextView reasonView = (TextView) holder.itemView.findViewById(R.id.reasonTV);
                String rejectionReason = profileDocument.getRejectionReason();
                // Null becomes "", so setText always replaces the reason left over from a recycled
                // row.
                if (rejectionReason == null) {
                    rejectionReason = "";
                }
                reasonView.setText(rejectionReason);
                TextView dateView = (TextView) holder.itemView.findViewById(R.id.dateCreated);
                String updatedOn = profileDocument.getUpdatedOn();
                if (updatedOn != null) {
                    dateText = AppUtilsKt.reformatDate(updatedOn, "dd MMM yyyy");
                }
                dateView.setText("On : ".concat(dateText));
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(context.getColor(R.color.red));
                if (Intrinsics.areEqual(profileDocument.getRequireSignature(), Boolean.TRUE)) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                }
                if (Intrinsics.areEqual(profileDocument.getRequired(), Boolean.TRUE)) {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                    break;
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.VISIBLE);
                    break;
                }
            }
            // An unmatched status, including one that differs only in case, falls through without
            // changing any of the views above.
            default:
                break;
        }
        ((LinearLayout) holder.itemView.findViewById(R.id.docSelectLy)).setOnClickListener(new ItemClickListener3(profileDocument, this, i));
        ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setOnClickListener(new SkipDocClickListener(this, i, profileDocument, 2));
        ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setOnClickListener(new DocumentClickListener(this, i, profileDocument, 0));
        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setOnClickListener(new DocumentClickListener(this, i, profileDocument, 0));
        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setOnClickListener(new MultiActionClickListener(this, i, profileDocument, 0));
        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setOnClickListener(new AdapterRowClickDispatcher(this, i, profileDocument, 1));
        // This runs after the switch and after the listeners, so the role check overrides any btn1
        // visibility that a status case chose; the listener stays attached, but the button is
        // gone.
        if (AppUtilsKt.isSalesManagerOrEmployee(context)) {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        View inflate = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.layout_doc_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        // The holder keeps no view references, which is why bindItem repeats findViewById for
        // every field.
        return new DocumentViewHolder(inflate);
    }

    /**
     * A plain holder with no fields; all row state lives in the inflated view itself.
     */
    public final class DocumentViewHolder extends RecyclerView.ViewHolder {
        public DocumentViewHolder(View view) {
            super(view);
        }
    }
}
