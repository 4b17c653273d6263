/*
 * Renders profile documents in a RecyclerView in one of two modes, picked by which constructor
 * ran. With a handler and a fixed list, rows inflate item_document_list and read from that list.
 * With a customer listener, rows inflate layout_doc_list_item and read from ListAdapter's current
 * list. onCreateViewHolder, getItemCount and onBindViewHolder each test whether documents is null,
 * so the holder type, the count and the bind path always agree. Binding derives the icon, colors,
 * labels and button visibility from each document's status, link, type and flags, then attaches
 * click listeners that report the position, the document and an action code.
 */
package unnamed;

import androidx.core.graphics.drawable.DrawableCompat;
import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * Binds each ProfileDocument to one row. Holders are recycled, so every branch below sets the
 * visibility of the views it uses instead of relying on layout defaults. Built without a list, it
 * binds the ListAdapter's current list instead, diffed by DocumentDiffCallback, so rows are
 * replaced by identity and content rather than all at once.
 */
public final class DocumentListAdapter extends ListAdapter<ProfileDocument, RecyclerView.ViewHolder> {

    /**
     * Used in both modes for inflating rows and for themed strings, colors and string resources.
     */
    public final Context context;
    /**
     * Set only by the list constructor; the current-list mode passes this adapter to its click
     * listener objects instead.
     */
    public final DocumentActionHandler listener;
    /**
     * Non-null selects list mode; rows are read straight from this list rather than from
     * getCurrentList(), so changes to it are not diffed by DocumentDiffCallback.
     */
    public final List<ProfileDocument> documents;
    /**
     * Set only by the two-argument constructor, which leaves documents and listener null.
     */
    public final CustomerActionListener itemListener;

    /**
     * The listener is the document list's action handler: the image click sends action 1 (open or
     * upload), the "not applicable" click action 2.
     */
    public DocumentListAdapter(Context context, DocumentActionHandler listener, ArrayList<ProfileDocument> dataList) {
        // ListAdapter requires the diff callback even in this mode, though binding reads documents
        // and not the current list.
        super(new DocumentDiffCallback());
        this.context = context;
        this.documents = dataList;
        this.listener = listener;
        this.itemListener = null;
    }

    /**
     * Leaving documents null is what sends every override to the current-list path.
     */
    public DocumentListAdapter(CustomerActionListener listener, Context context) {
        super(new DocumentDiffCallback());
        this.itemListener = listener;
        this.context = context;
        this.documents = null;
        this.listener = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Null documents means current-list mode, whose holder is a DocViewHolder;
        // onBindViewHolder casts by the same test, so the two checks must stay in step.
        if (this.documents == null) {
            return onCreateDocViewHolder(parent, viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_document_list, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (this.documents == null) {
            // In current-list mode the count follows whatever list ListAdapter currently holds;
            // otherwise it is the fixed list's size.
            return getCurrentList().size();
        }
        return this.documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.documents == null) {
            onBindDocViewHolder((DocViewHolder) holder, position);
            return;
        }
        DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
        // Tints the not-applicable label's background with a color parsed from a themed string;
        // Color.parseColor throws IllegalArgumentException if that string is not a valid color.
        Drawable drawable = ((AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_doc_not_applicable)).getBackground();
        int tintColor = Color.parseColor(AppUtilsKt.getThemedString(this.context, 111));
        DrawableCompat.setTint(drawable, tintColor);
        AppCompatTextView docTypeView = viewHolder.itemView.findViewById(R.id.tv_doc_type);
        ProfileDocument typeDocument = this.documents.get(position);
        docTypeView.setText(LocalizationUtils.localize(typeDocument.getType()));

        // Status label
        AppCompatTextView statusView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_document_status);
        ProfileDocument statusDocument = this.documents.get(position);
        statusView.setText(LocalizationUtils.localize(statusDocument.getStatus()));

        // Rejection reason
        AppCompatTextView rejectReasonView = viewHolder.itemView.findViewById(R.id.tv_reject_reason);
        StringBuilder rejectText = new StringBuilder();
        ProfileDocument rejectDocument = this.documents.get(position);
        // Set on every bind; the status branches below decide whether the reason is shown.
        rejectText.append("Rejected: " + rejectDocument.getRejectionReason());
        rejectReasonView.setText(rejectText.toString());

        // Only an explicit FALSE shows the not-applicable label, while null or TRUE hides it; the
        // pending-with-link and approved branches below hide it again regardless.
        if (Intrinsics.areEqual(this.documents.get(
                position).getRequired(), Boolean.FALSE)) {
            // NOT APPLICABLE  IF document is NOT compulsary
            ((AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_doc_not_applicable)).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_doc_not_applicable)).setVisibility(View.GONE);
        }

        // Pending and Not Uploaded
        if (StringsKt.contains(this.documents.get(position).getStatus(), "pending", true)
                && (this.documents.get(
                position).getLink() == null || this.documents.get(
                position).getLink().length() == 0)) {

            // Status matching is a case-insensitive substring test, so any status containing
            // pending, such as PENDING_UPLOAD, lands here or in the next branch; this branch
            // leaves the not-applicable label as the required check set it.
            AppCompatTextView textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_document_status);
            textView.setVisibility(View.GONE);
            textView = viewHolder.itemView.findViewById(R.id.tv_reject_reason);
            textView.setVisibility(View.GONE);
            AppCompatImageView imageView = viewHolder.itemView.findViewById(R.id.iv_document_item);
            imageView.setImageResource(R.drawable.ic_document);
            CardView cardView = viewHolder.itemView.findViewById(R.id.card_document_item);
            cardView.setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_normal, null));
        }
        // Pending and uploaded
        else if (StringsKt.contains(this.documents.get(position).getStatus(), "pending", true)
                && this.documents.get(position).getLink() != null
                && this.documents.get(position).getLink().length() != 0) {

            // With a non-empty link, the row shows the uploaded icon and selected card color and
            // hides the not-applicable label even for an optional document.
            AppCompatTextView textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_document_status);
            textView.setVisibility(View.VISIBLE);
            textView = viewHolder.itemView.findViewById(R.id.tv_doc_not_applicable);
            textView.setVisibility(View.GONE);
            textView = viewHolder.itemView.findViewById(R.id.tv_reject_reason);
            textView.setVisibility(View.GONE);
            AppCompatImageView imageView = viewHolder.itemView.findViewById(R.id.iv_document_item);

            imageView.setImageResource(R.drawable.ic_doc_uploaded);
            CardView cardView = viewHolder.itemView.findViewById(R.id.card_document_item);

            cardView.setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_selected, null));
        }
        // APPROVED
        else if (StringsKt.contains(this.documents.get(position).getStatus(), "APPROVED", true)) {
            // Reached only when the status has no pending substring; approved is tested before
            // reject, so a status containing both counts as approved.
            AppCompatTextView textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_document_status);
            textView.setVisibility(View.VISIBLE);
            textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_reject_reason);
            textView.setVisibility(View.GONE);
            textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_doc_not_applicable);
            textView.setVisibility(View.GONE);
            AppCompatImageView imageView = viewHolder.itemView.findViewById(R.id.iv_document_item);
            imageView.setImageResource(R.drawable.ic_doc_uploaded);
            CardView cardView = viewHolder.itemView.findViewById(R.id.card_document_item);

            cardView.setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_selected, null));
        }
        // rejected
        else if (StringsKt.contains(this.documents.get(position).getStatus(), "reject", true)) {
            // This hides tv_rera_state, but the RERA block further down runs afterwards and may
            // show it again.
            AppCompatTextView textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_document_status);
            textView.setVisibility(View.GONE);
            textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_reject_reason);
            textView.setVisibility(View.VISIBLE);
            textView = viewHolder.itemView.findViewById(R.id.tv_rera_state);
            textView.setVisibility(View.GONE);
            AppCompatImageView imageView = viewHolder.itemView.findViewById(R.id.iv_document_item);

            imageView.setImageResource(R.drawable.ic_document);
            CardView cardView = viewHolder.itemView.findViewById(R.id.card_document_item);

            cardView.setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_normal, null));
        } else {
            // Any other status gets the not-uploaded icon and the normal card color, with the
            // status label and reject reason hidden.
            AppCompatTextView textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_document_status);
            textView.setVisibility(View.GONE);
            textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_reject_reason);
            textView.setVisibility(View.GONE);
            AppCompatImageView imageView = (AppCompatImageView) viewHolder.itemView.findViewById(R.id.iv_document_item);
            imageView.setImageResource(R.drawable.ic_document);
            CardView cardView = (CardView) viewHolder.itemView.findViewById(R.id.card_document_item);
            cardView.setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_normal, null));
        }

        // Both lambdas capture the position at bind time and look the document up again on click,
        // so the reported document is whatever sits at that index when clicked.
        viewHolder.itemView.findViewById(R.id.iv_document_item).setOnClickListener((v) -> {
            int clickedPosition = position;
            listener.onAction(clickedPosition, 1, documents.get(clickedPosition));

        });

        viewHolder.itemView.findViewById(R.id.tv_doc_not_applicable).setOnClickListener((v) -> {
            listener.onAction(position, 2, documents.get(position));
        });

        // RERA
        if (StringsKt.contains(this.documents.get(position).getType(), "rera", true)) {
            // For a type containing rera in any case, a null or empty state hides the label;
            // otherwise the raw state text is shown, not localized.
            if (this.documents.get(position).getReraState() == null || this.documents.get(position).getReraState().length() == 0) {
                AppCompatTextView reraHiddenView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_rera_state);
                reraHiddenView.setVisibility(View.GONE);
            } else {
                AppCompatTextView reraVisibleView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_rera_state);
                reraVisibleView.setVisibility(View.VISIBLE);
                AppCompatTextView reraTextView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_rera_state);
                reraTextView.setText(this.documents.get(position).getReraState());
            }
        } else {
            // Non-RERA types always hide the label, which also resets a recycled holder that last
            // showed a RERA row.
            AppCompatTextView reraStateView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_rera_state);
            reraStateView.setVisibility(View.GONE);
        }

        // These fixed titles are applied last, so they replace the localized type text set at the
        // top of the bind; other types keep the localized text.
        String documentType = this.documents.get(position).getType();
        // BUSINESS CARD
        if (Intrinsics.areEqual(documentType, "BUSINESS_CARD")) {
            AppCompatTextView businessCardView = viewHolder.itemView.findViewById(R.id.tv_doc_type);
            businessCardView.setText("Business Card");
        }
        else {
            // AUTHORIZATION LETTER
            if (Intrinsics.areEqual(documentType, "AUTHORIZATION_LETTER")) {
                AppCompatTextView authorizationLetterView = viewHolder.itemView.findViewById(R.id.tv_doc_type);
                authorizationLetterView.setText("Authorization Letter");
            }
        }
    }

    /**
     * Holds no view references; every bind looks its views up again with findViewById.
     */
    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {

        public DocumentViewHolder(View view) {
            super(view);
        }

    }

    /**
     * Inflates the current-list row layout; viewType is not used because each mode has a single
     * row type.
     */
    public DocViewHolder onCreateDocViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.layout_doc_list_item, parent, false);
        return new DocViewHolder(view);
    }

    public void onBindDocViewHolder(DocViewHolder holder, int position) {
        // getItem reads ListAdapter's current list, so position must be below
        // getCurrentList().size().
        ProfileDocument docItem = this.getItem(position);
        Log.d("TAG", "docItem:  " + docItem);
        String requiredMark;
        // Only an explicit TRUE adds the asterisk; for example a type localized as X becomes X* in
        // the title, while null or false leaves X.
        if (Intrinsics.areEqual(docItem.getRequired(), true)) {
            requiredMark = "*";
        } else {
            requiredMark = "";
        }

        ((TextView) holder.itemView.findViewById(R.id.titleTv)).setText(LocalizationUtils.localize(docItem.getType()).concat(requiredMark));
        ((TextView) holder.itemView.findViewById(R.id.statusTV)).setText(LocalizationUtils.localize(docItem.getStatus()));
        // The separator is made invisible
        // so it keeps its space, while btn3 is removed from the layout.
        if (Intrinsics.areEqual(docItem.getPdfTemplateAvailable(), true)) {
            holder.itemView.findViewById(R.id.separator_view1).setVisibility(View.VISIBLE);
            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.separator_view1).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setVisibility(View.GONE);
        }

        // A null or empty link means nothing is uploaded: the row shows the upload icon, hides the
        // view button and shows the stored name.
        String link = docItem.getLink();
        boolean linkMissing = link == null || link.length() == 0;
        if (linkMissing) {
            ImageView iconView = (ImageView) holder.itemView.findViewById(R.id.docIcon);
            Object themeInstance = ThemeColors.instance;
            iconView.setImageDrawable(ThemeColors.DrawableLoader.load(this.context, R.drawable.ic_doc_upload));
            ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.GONE);
            ((TextView) holder.itemView.findViewById(R.id.docName)).setText(docItem.getName());
        } else {
            // Icon choice: an image URL first, then a pdf extension, and the doc icon for every
            // other extension, so report.pdf gets ic_doc_pdf and notes.txt gets ic_doc_doc when
            // isImageUrl rejects them.
            boolean isImage = AppUtilsKt.isImageUrl(docItem.getLink());
            boolean isPdf = kotlin.collections.SetsKt.setOf("pdf").contains(AppUtilsKt.getFileExtension(docItem.getLink()));
            kotlin.collections.ArraysKt.toSet(new String[]{"doc", "docx"}).contains(AppUtilsKt.getFileExtension(docItem.getLink()));
            // In this branch viewDoc's visibility is left to the status switch below.
            ImageView iconView = (ImageView) holder.itemView.findViewById(R.id.docIcon);
            int iconRes = isImage ? R.drawable.ic_image_doc : isPdf ? R.drawable.ic_doc_pdf : R.drawable.ic_doc_doc;
            Object themeInstance = ThemeColors.instance;
            iconView.setImageDrawable(ThemeColors.DrawableLoader.load(this.context, iconRes));
            TextView nameView = (TextView) holder.itemView.findViewById(R.id.docName);
            String name = docItem.getName();
            // A null name falls back to the link's last path segment; an empty name is shown as
            // is.
            nameView.setText(name == null ? AppUtilsKt.getLastPathSegment(docItem.getLink()) : name);
        }

        // Unlike the list mode's substring test, the type must equal rera ignoring case, and the
        // state is wrapped in parentheses, so state MH shows as (MH).
        if (kotlin.text.StringsKt.equals(docItem.getType(), "rera", true)) {
            String reraState = docItem.getReraState();
            if (reraState != null && reraState.length() != 0) {
                ((TextView) holder.itemView.findViewById(R.id.stateTV)).setText("(" + docItem.getReraState() + ")");
                ((TextView) holder.itemView.findViewById(R.id.stateTV)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) holder.itemView.findViewById(R.id.stateTV)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) holder.itemView.findViewById(R.id.stateTV)).setVisibility(View.GONE);
        }

        // OTHER documents replace the title with their own name, falling back to the link's last
        // path segment and then to the localized type, each followed by the required mark.
        if (kotlin.text.StringsKt.equals(docItem.getType(), "OTHER", true)) {
            TextView titleView = (TextView) holder.itemView.findViewById(R.id.titleTv);
            StringBuilder titleBuilder = new StringBuilder();
            String name = docItem.getName();
            if (name == null) {
                String otherLink = docItem.getLink();
                if (otherLink != null) {
                    name = AppUtilsKt.getLastPathSegment(otherLink);
                } else {
                    name = LocalizationUtils.localize(docItem.getType());
                }
            }
            titleView.setText(titleBuilder.append(name).append(requiredMark).toString());
        }

        // A switch on a String throws NullPointerException for a null status; matching is exact
        // and case-sensitive, and unknown statuses fall to default, leaving buttons, date, reason
        // and skip views as the recycled holder last had them.
        switch (docItem.getStatus()) {
            case "NOT_APPLICABLE": {
                ((TextView) holder.itemView.findViewById(R.id.docName)).setText(this.context.getString(R.string.upload_document));
                ((TextView) holder.itemView.findViewById(R.id.dateCreated)).setText(this.context.getString(R.string.png_jpg_pdf));
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.GONE);
                // This date text replaces the formats text set just above; with no updatedOn the
                // line reads just "On : ".
                TextView dateView = (TextView) holder.itemView.findViewById(R.id.dateCreated);
                String updatedOn = docItem.getUpdatedOn();
                dateView.setText("On : ".concat(updatedOn != null ? AppUtilsKt.reformatDate(updatedOn, "dd MMM yyyy") : ""));
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(this.context.getColor(R.color.day_night_hint_color));
                ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                // btn1 shows only for an explicit TRUE signature flag; the role check at the end
                // of the bind can still hide it.
                if (Intrinsics.areEqual(docItem.getRequireSignature(), true)) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                }
                break;
            }
            // The upload icon replaces whatever icon the link step chose, and uploadLY is enabled
            // again, undoing the disable that other statuses leave on a recycled holder.
            case "PENDING_UPLOAD": {
                ((ImageView) holder.itemView.findViewById(R.id.docIcon)).setImageDrawable(ThemeColors.DrawableLoader.load(this.context, R.drawable.ic_doc_upload));
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.GONE);
                ((TextView) holder.itemView.findViewById(R.id.docName)).setText(this.context.getString(R.string.upload_document));
                ((TextView) holder.itemView.findViewById(R.id.dateCreated)).setText(this.context.getString(R.string.png_jpg_pdf));
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(R.id.uploadLY)).setEnabled(true);
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(this.context.getColor(R.color.day_night_hint_color));
                if (Intrinsics.areEqual(docItem.getRequireSignature(), true)) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                }

                // skipDoc appears only when required is not TRUE, so optional or unflagged
                // documents offer a skip.
                if (Intrinsics.areEqual(docItem.getRequired(), true)) {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.VISIBLE);
                }
                break;
            }
            case "PENDING_SIGNATURE": {
                // Only a signing status exactly equal to PROCESSING swaps the label to the fixed
                // text Processing; otherwise the localized status is shown.
                if (Intrinsics.areEqual(docItem.getSigningStatus(), "PROCESSING")) {
                    ((TextView) holder.itemView.findViewById(R.id.statusTV)).setText("Processing");
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.statusTV)).setText(LocalizationUtils.localize(docItem.getStatus()));
                }

                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.GONE);
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.uploadLY)).setEnabled(false);
                TextView dateView = (TextView) holder.itemView.findViewById(R.id.dateCreated);
                String updatedOn = docItem.getUpdatedOn();
                dateView.setText("On : ".concat(updatedOn != null ? AppUtilsKt.reformatDate(updatedOn, "dd MMM yyyy") : ""));
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(this.context.getColor(R.color.red));
                if (Intrinsics.areEqual(docItem.getRequireSignature(), true)) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                }

                if (Intrinsics.areEqual(docItem.getRequired(), true)) {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.VISIBLE);
                }
                break;
            }
            // Approved rows hide both action buttons whatever the signature flag says, show the
            // view button and keep uploadLY disabled.
            case "APPROVED": {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.GONE);
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(R.id.uploadLY)).setEnabled(false);
                TextView dateView = (TextView) holder.itemView.findViewById(R.id.dateCreated);
                String updatedOn = docItem.getUpdatedOn();
                dateView.setText("On : ".concat(updatedOn != null ? AppUtilsKt.reformatDate(updatedOn, "dd MMM yyyy") : ""));
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(this.context.getColor(R.color.faqgreen));
                ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                break;
            }
            case "REJECTED": {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.VISIBLE);
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.uploadLY)).setEnabled(false);
                TextView reasonView = (TextView) holder.itemView.findViewById(R.id.reasonTV);
                String rejectionReason = docItem.getRejectionReason();
                // A null rejection reason shows as empty text.
                reasonView.setText(rejectionReason == null ? "" : rejectionReason);
                TextView dateView = (TextView) holder.itemView.findViewById(R.id.dateCreated);
                String updatedOn = docItem.getUpdatedOn();
                dateView.setText("On : ".concat(updatedOn != null ? AppUtilsKt.reformatDate(updatedOn, "dd MMM yyyy") : ""));
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(this.context.getColor(R.color.red));
                if (Intrinsics.areEqual(docItem.getRequireSignature(), true)) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                }

                if (Intrinsics.areEqual(docItem.getRequired(), true)) {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.VISIBLE);
                }
                break;
            }
            // skipDoc is hidden here even for optional documents, unlike the upload, signature and
            // rejected cases.
            case "PENDING_APPROVAL": {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.reasonLY)).setVisibility(View.GONE);
                ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.uploadLY)).setEnabled(false);
                TextView dateView = (TextView) holder.itemView.findViewById(R.id.dateCreated);
                String updatedOn = docItem.getUpdatedOn();
                dateView.setText("On : ".concat(updatedOn != null ? AppUtilsKt.reformatDate(updatedOn, "dd MMM yyyy") : ""));
                ((TextView) holder.itemView.findViewById(R.id.statusTV)).setTextColor(this.context.getColor(R.color.red));
                ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setVisibility(View.GONE);
                if (Intrinsics.areEqual(docItem.getRequireSignature(), true)) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }

        ((LinearLayout) holder.itemView.findViewById(R.id.docSelectLy)).setOnClickListener(new ItemClickListener3(this, position, docItem, 3));
        ((TextView) holder.itemView.findViewById(R.id.skipDoc)).setOnClickListener(new SkipDocClickListener(this, position, docItem, 3));
        ((ImageView) holder.itemView.findViewById(R.id.viewDoc)).setOnClickListener(new ViewDocClickListener(this, position, docItem, 3));
        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setOnClickListener(new DocumentClickListener(this, position, docItem, 1));
        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setOnClickListener(new MultiActionClickListener(this, position, docItem, 1));
        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setOnClickListener(new TemplateClickListener(this, position, docItem, 1));
        // Listeners are reattached on every bind, each given this adapter, the position, the item
        // and a code (3 for select, skip and view, 1 for the three buttons); this check runs after
        // the status switch, so for sales managers or employees btn1 stays hidden whatever the
        // status and signature flag say.
        if (AppUtilsKt.isSalesManagerOrEmployee(this.context)) {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
        }

    }

    /**
     * Items match by id and contents by equals, so a changed document with the same id is rebound
     * in place; two documents with null ids also count as the same item.
     */
    public static final class DocumentDiffCallback extends DiffUtil.ItemCallback<ProfileDocument> {
        @Override
        public boolean areContentsTheSame(ProfileDocument oldItem, ProfileDocument newItem) {
            // Content equality is ProfileDocument's own equals, so an identity-based equals would
            // mark every new instance as changed.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(ProfileDocument oldItem, ProfileDocument newItem) {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    /**
     * Like DocumentViewHolder, it caches no views.
     */
    public static final class DocViewHolder extends RecyclerView.ViewHolder {
        public DocViewHolder(View itemView) {
            super(itemView);
        }
    }
}
