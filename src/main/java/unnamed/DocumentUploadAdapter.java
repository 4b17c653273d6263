/*
 * RecyclerView adapter that shows one row per DocumentUploadData in the list it is given. Each row
 * shows the item name, a status label, and an icon and card colour chosen from the selection flag,
 * the status and the file URL. All rows share one layout, and a click on a row goes to an
 * AdapterItemClickListener built from this adapter and the row's position. The list is read on
 * every bind, so changes to it appear once rows are bound again.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.ui.uploaddoc.model.DocumentUploadData;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class DocumentUploadAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The caller's list, stored by reference without a copy; getItemCount and every bind read it
     * live.
     */
    public final List<DocumentUploadData> documents;
    public final CustomerActionListener listener;

    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {
        public DocumentViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Only dataList is null-checked; the ImagePickerCallback is kept in the listener field as a
     * CustomerActionListener.
     */
    public DocumentUploadAdapter(Context context, ImagePickerCallback imagePickerCallback, ArrayList dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.context = context;
        this.documents = dataList;
        this.listener = imagePickerCallback;
    }

    /**
     * Treats null and the empty string alike, so a pending item with either counts as having no
     * file.
     */
    private static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    @Override
    public final int getItemCount() {
        return this.documents.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DocumentViewHolder documentViewHolder = (DocumentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(documentViewHolder, "holder");
        ((AppCompatTextView) documentViewHolder.itemView.findViewById(R.id.tv_item_upload_doc)).setText(((DocumentUploadData) this.documents.get(i)).getItemName());
        AppCompatTextView appCompatTextView = (AppCompatTextView) documentViewHolder.itemView.findViewById(R.id.tv_doc_status);
        String status = ((DocumentUploadData) this.documents.get(i)).getStatus();
        // Status is matched ignoring case, so "approved" shows Approved and "pending" shows
        // Pending; any other value, null included, shows Rejected.
        appCompatTextView.setText(StringsKt.equals(status, "APPROVED", true) ? "Approved" : StringsKt.equals(status, "PENDING", true) ? "Pending" : "Rejected");
        // The first matching rule sets the icon and card colour. A selected file always gets the
        // uploaded look, even on a rejected item. Pending with no file URL gets the plain look,
        // while pending with a URL, or approved, gets the uploaded look. Anything else, such as
        // rejected or null, gets the plain look. E.g. status "PENDING" with URL "" and no
        // selection gets ic_document on the normal card.
        if (((DocumentUploadData) this.documents.get(i)).isFileSelected()) {
            ((AppCompatImageView) documentViewHolder.itemView.findViewById(R.id.iv_item_upload_doc)).setImageResource(R.drawable.ic_doc_uploaded);
            ((CardView) documentViewHolder.itemView.findViewById(R.id.card_item_upload_doc)).setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_selected, null));
        } else if (StringsKt.equals(((DocumentUploadData) this.documents.get(i)).getStatus(), "pending", true) && isNullOrEmpty(((DocumentUploadData) this.documents.get(i)).getFileUrl())) {
            ((AppCompatImageView) documentViewHolder.itemView.findViewById(R.id.iv_item_upload_doc)).setImageResource(R.drawable.ic_document);
            ((CardView) documentViewHolder.itemView.findViewById(R.id.card_item_upload_doc)).setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_normal, null));
        } else if (StringsKt.equals(((DocumentUploadData) this.documents.get(i)).getStatus(), "pending", true) && !isNullOrEmpty(((DocumentUploadData) this.documents.get(i)).getFileUrl())) {
            ((AppCompatImageView) documentViewHolder.itemView.findViewById(R.id.iv_item_upload_doc)).setImageResource(R.drawable.ic_doc_uploaded);
            ((CardView) documentViewHolder.itemView.findViewById(R.id.card_item_upload_doc)).setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_selected, null));
        } else if (StringsKt.equals(((DocumentUploadData) this.documents.get(i)).getStatus(), "APPROVED", true)) {
            ((AppCompatImageView) documentViewHolder.itemView.findViewById(R.id.iv_item_upload_doc)).setImageResource(R.drawable.ic_doc_uploaded);
            ((CardView) documentViewHolder.itemView.findViewById(R.id.card_item_upload_doc)).setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_selected, null));
        } else {
            ((AppCompatImageView) documentViewHolder.itemView.findViewById(R.id.iv_item_upload_doc)).setImageResource(R.drawable.ic_document);
            ((CardView) documentViewHolder.itemView.findViewById(R.id.card_item_upload_doc)).setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_normal, null));
        }
        // The listener gets this adapter, the position as bound and the constant 2; after items
        // move, the row must be bound again for the stored position to match.
        documentViewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, i, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself; the view type i is ignored since every row uses one
        // layout.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_upload_doc, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new DocumentViewHolder(inflate);
    }
}
