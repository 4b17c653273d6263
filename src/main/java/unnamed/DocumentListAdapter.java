package unnamed;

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

/**
 * Binds each ProfileDocument to one row. Holders are recycled, so every branch below sets the
 * visibility of the views it uses instead of relying on layout defaults.
 */
public final class DocumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final DocumentActionHandler listener;
    public final List<ProfileDocument> documents;

    /**
     * The listener must be a DocumentsBottomSheetFragment, because both click handlers cast it
     * back to that type.
     */
    public DocumentListAdapter(Context context, DocumentsBottomSheetFragment listener, ArrayList<ProfileDocument> dataList) {
        this.context = context;
        this.documents = dataList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_document_list, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
        DrawableCompatHelper drawableHelper = DrawableCompatHelper.INSTANCE;
        // This background is tinted again on every bind. Color.parseColor throws
        // IllegalArgumentException if the themed string is not a valid color.
        Drawable drawable = ((AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_doc_not_applicable)).getBackground();
        int tintColor = Color.parseColor(AppUtilsKt.getThemedString(this.context, 111));
        drawableHelper.setTint(drawable, tintColor);
        AppCompatTextView docTypeView = viewHolder.itemView.findViewById(R.id.tv_doc_type);
        ProfileDocument typeDocument = this.documents.get(position);
        docTypeView.setText(LocalizationUtils.getTypeLabel(typeDocument.getType()));

        // Status label
        AppCompatTextView statusView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_document_status);
        ProfileDocument statusDocument = this.documents.get(position);
        statusView.setText(LocalizationUtils.getStatusLabel(statusDocument.getStatus()));

        // Rejection reason
        AppCompatTextView rejectReasonView = viewHolder.itemView.findViewById(R.id.tv_reject_reason);
        StringBuilder rejectText = new StringBuilder();
        ProfileDocument rejectDocument = this.documents.get(position);
        // This text is built for every row, but only the reject branch makes it visible.
        rejectText.append("Rejected: " + rejectDocument.getRejectionReason());
        rejectReasonView.setText(rejectText.toString());

        // Later status branches can override this. Pending-uploaded and APPROVED rows always hide
        // the not-applicable view.
        if (bo1.a(this.documents.get(
                position).getRequired(), Boolean.FALSE)) {
            // NOT APPLICABLE  IF document is NOT compulsary
            ((AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_doc_not_applicable)).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_doc_not_applicable)).setVisibility(View.GONE);
        }

        // Pending and Not Uploaded
        if (vq3.C0(this.documents.get(position).getStatus(), "pending", true)
                && (this.documents.get(
                position).getLink() == null || ((CharSequence) this.documents.get(
                position).getLink()).length() == 0)) {

            // This is a pending row with no link, where a null and an empty link are treated
            // alike. Status and reject reason are hidden, and the not-applicable view keeps the
            // visibility set above.
            AppCompatTextView textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_document_status);
            textView.setVisibility(View.GONE);
            textView = viewHolder.itemView.findViewById(R.id.tv_reject_reason);
            textView.setVisibility(View.GONE);
            AppCompatImageView imageView = viewHolder.itemView.findViewById(R.id.iv_document_item);
            imageView.setImageResource(2131231503);
            CardView cardView = viewHolder.itemView.findViewById(R.id.card_document_item);
            cardView.setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_normal, null));
        }
        // Pending and uploaded
        else if (vq3.C0(this.documents.get(position).getStatus(), "pending", true)
                && this.documents.get(position).getLink() != null
                && ((CharSequence) this.documents.get(position).getLink()).length() != 0) {

            // This branch must stay after the no-link check. Together the two checks split pending
            // rows on whether a non-empty link exists.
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
        else if (vq3.C0(this.documents.get(position).getStatus(), "APPROVED", true)) {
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
        else if (vq3.C0(this.documents.get(position).getStatus(), "reject", true)) {
            // Hiding tv_rera_state here is undone by the RERA block below, which runs later and
            // shows it for RERA rows that have a state.
            AppCompatTextView textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_document_status);
            textView.setVisibility(View.GONE);
            textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_reject_reason);
            textView.setVisibility(View.VISIBLE);
            textView = viewHolder.itemView.findViewById(R.id.tv_rera_state);
            textView.setVisibility(View.GONE);
            AppCompatImageView imageView = viewHolder.itemView.findViewById(R.id.iv_document_item);

            imageView.setImageResource(2131231503);
            CardView cardView = viewHolder.itemView.findViewById(R.id.card_document_item);

            cardView.setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_normal, null));
        } else {
            // Any other status gets the not-uploaded icon and the normal card color, with the
            // status label hidden.
            AppCompatTextView textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_document_status);
            textView.setVisibility(View.GONE);
            AppCompatImageView imageView = (AppCompatImageView) viewHolder.itemView.findViewById(R.id.iv_document_item);
            imageView.setImageResource(2131231503);
            CardView cardView = (CardView) viewHolder.itemView.findViewById(R.id.card_document_item);
            cardView.setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_normal, null));
        }

        // The lambda keeps the position from bind time. The fragment receives it as an index into
        // documents.
        viewHolder.itemView.findViewById(R.id.iv_document_item).setOnClickListener((v) -> {
            int clickedPosition = position;
            DocumentsBottomSheetFragment fragment = (DocumentsBottomSheetFragment) listener;
            fragment.handleAction(clickedPosition);

        });

        viewHolder.itemView.findViewById(R.id.tv_doc_not_applicable).setOnClickListener((v) -> {
            ((DocumentsBottomSheetFragment) listener).handleNotApplicableAction(position);
        });

        // RERA
        if (vq3.C0(this.documents.get(position).getType(), "rera", true)) {
            // A null or empty RERA state hides the view, so no blank line is shown.
            if (this.documents.get(position).getReraState() == null || ((CharSequence) this.documents.get(position).getReraState()).length() == 0) {
                AppCompatTextView reraHiddenView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_rera_state);
                reraHiddenView.setVisibility(View.GONE);
            } else {
                AppCompatTextView reraVisibleView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_rera_state);
                reraVisibleView.setVisibility(View.VISIBLE);
                AppCompatTextView reraTextView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_rera_state);
                reraTextView.setText(this.documents.get(position).getReraState());
            }
        } else {
            AppCompatTextView reraStateView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_rera_state);
            reraStateView.setVisibility(View.GONE);
        }

        // This runs last so these two labels replace the one set from getTypeLabel above.
        String documentType = this.documents.get(position).getType();
        // BUSINESS CARD
        if (bo1.a(documentType, "BUSINESS_CARD")) {
            AppCompatTextView businessCardView = viewHolder.itemView.findViewById(R.id.tv_doc_type);
            businessCardView.setText("Business Card");
        }
        else {
            // AUTHORIZATION LETTER
            if (bo1.a(documentType, "AUTHORIZATION_LETTER")) {
                AppCompatTextView authorizationLetterView = viewHolder.itemView.findViewById(R.id.tv_doc_type);
                authorizationLetterView.setText("Authorization Letter");
            }
        }
    }

    /**
     * The holder has no fields. onBindViewHolder looks up every view by id on each bind.
     */
    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {

        public DocumentViewHolder(View view) {
            super(view);
        }

    }
}
