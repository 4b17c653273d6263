/*
 * Shows profile documents in a RecyclerView, one card per document, mapping each type code to a
 * display label and each review status to a status text, icon and card colour. onCreateViewHolder
 * inflates the card layout and remembers its status text colours the first time it runs.
 * onBindViewHolder reuses those colours to undo the red set for rejected rows. Tapping a card
 * passes its position and document to the listener with action code 0.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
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
 * Uses the raw adapter type, so holders arrive as plain RecyclerView.ViewHolder and every view is
 * found by id.
 */
public final class ProfileDocumentAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final List<ProfileDocument> documents;
   public final CustomerActionListener listener;
   /**
    * Text colours taken from the first inflated layout; null until onCreateViewHolder first runs.
    */
   private ColorStateList defaultStatusColors;

   /**
    * Keeps a reference to the caller's list rather than a copy, so count and rows follow whatever
    * that list holds when the adapter is queried.
    */
   public ProfileDocumentAdapter(Context context, CustomerActionListener listener, ArrayList docList) {
      super();
      this.context = context;
      this.documents = docList;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return this.documents.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Type matching ignores case, so "GST" and "gst" both show the GSTIN label; the checks are
      // separate ifs, but a given type string can match at most one of them.
      if (kotlin.text.StringsKt.equals(this.documents.get(position).getType(), "gst", true)) {
         ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_item_profile_doc)).setText("GSTIN Certificate");
      }

      if (kotlin.text.StringsKt.equals(this.documents.get(position).getType(), "cheque", true)) {
         ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_item_profile_doc)).setText("Cancelled Cheque");
      }

      if (kotlin.text.StringsKt.equals(this.documents.get(position).getType(), "address", true)) {
         ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_item_profile_doc)).setText("Address Proof");
      }

      if (kotlin.text.StringsKt.equals(this.documents.get(position).getType(), "rera", true)) {
         ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_item_profile_doc)).setText("RERA Certificate");
      }

      if (kotlin.text.StringsKt.equals(this.documents.get(position).getType(), "pan", true)) {
         ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_item_profile_doc)).setText("Pan Card");
      }

      if (kotlin.text.StringsKt.equals(this.documents.get(position).getType(), "tds", true)) {
         ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_item_profile_doc)).setText("TDS Registration Certificate");
      }

      if (kotlin.text.StringsKt.equals(this.documents.get(position).getType(), "incorp", true)) {
         ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_item_profile_doc)).setText("Certificate Of Incorporation");
      }

      // Each branch sets the visibility, icon and
      // card colour itself, because holders are reused across positions.
      if (kotlin.text.StringsKt.equals(this.documents.get(position).getStatus(), "APPROVED", true)) {
         ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_profile_doc_status)).setVisibility(View.VISIBLE);
         ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_profile_doc_status)).setText("Approved");
         ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_profile_doc_status)).setTextColor(this.defaultStatusColors);
         ((AppCompatImageView)holder.itemView.findViewById(R.id.iv_item_profile_doc)).setImageResource(R.drawable.ic_doc_uploaded);
         ((CardView)holder.itemView.findViewById(R.id.card_item_profile_doc)).setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_selected, null));
      } else {
         // The labelled block lets each PENDING case break out early, so the rejected-style code
         // below runs only for statuses that are neither APPROVED nor PENDING.
         statusBlock: {
            // Pending with an uploaded file
            if (kotlin.text.StringsKt.equals(this.documents.get(position).getStatus(), "PENDING", true)) {
               String link = this.documents.get(position).getLink();
               // A link counts as uploaded only when it is non-null and non-empty; such rows get
               // the selected card colour like approved ones, but with the error icon.
               if (link != null && link.length() != 0) {
                  ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_profile_doc_status)).setVisibility(View.VISIBLE);
                  ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_profile_doc_status)).setText("Pending");
                  ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_profile_doc_status)).setTextColor(this.defaultStatusColors);
                  ((AppCompatImageView)holder.itemView.findViewById(R.id.iv_item_profile_doc)).setImageResource(R.drawable.ic_round_error_24);
                  ((CardView)holder.itemView.findViewById(R.id.card_item_profile_doc)).setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_selected, null));
                  break statusBlock;
               }
            }

            // Pending without any uploaded file
            if (kotlin.text.StringsKt.equals(this.documents.get(position).getStatus(), "PENDING", true)) {
               String link = this.documents.get(position).getLink();
               // Reached for PENDING only when the first check failed, so here the link is null or
               // empty; the status text is hidden entirely instead of cleared.
               if (link == null || link.length() == 0) {
                  ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_profile_doc_status)).setVisibility(View.GONE);
                  ((AppCompatImageView)holder.itemView.findViewById(R.id.iv_item_profile_doc)).setImageResource(R.drawable.ic_round_error_24);
                  ((CardView)holder.itemView.findViewById(R.id.card_item_profile_doc)).setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_normal, null));
                  break statusBlock;
               }
            }

            // Any other status, for example "REJECTED", shows its raw text in red unless a
            // rejection reason replaces it.
            AppCompatTextView statusView = (AppCompatTextView)holder.itemView.findViewById(R.id.tv_profile_doc_status);
            String status = this.documents.get(position).getStatus();
            statusView.setText(status);
            ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_profile_doc_status)).setVisibility(View.VISIBLE);
            String rejectionReason = this.documents.get(position).getRejectionReason();
            // With status "REJECTED" and reason "Blurred scan" the text becomes "Rejected: Blurred
            // scan"; an empty reason keeps the raw status.
            if (rejectionReason != null && rejectionReason.length() != 0) {
               ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_profile_doc_status)).setText("Rejected: " + this.documents.get(position).getRejectionReason());
            }

            ((AppCompatTextView)holder.itemView.findViewById(R.id.tv_profile_doc_status)).setTextColor(this.context.getResources().getColor(R.color.quantum_googred, null));
            ((AppCompatImageView)holder.itemView.findViewById(R.id.iv_item_profile_doc)).setImageResource(R.drawable.ic_round_error_24);
            ((CardView)holder.itemView.findViewById(R.id.card_item_profile_doc)).setCardBackgroundColor(this.context.getResources().getColor(R.color.day_night_upload_doc_card_normal, null));
         }
      }

      // The lambda captures the position from this bind, so the index passed to onAction and used
      // for the lookup is the one the row had when last bound.
      holder.itemView.setOnClickListener(view -> this.listener.onAction(position, 0, this.documents.get(position)));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the item view itself.
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_profile_doc, parent, false);
      // Captured once, before any bind, from a freshly inflated layout, so these are the colours
      // the layout declares and not the red set later for non-approved rows.
      if (this.defaultStatusColors == null) {
         this.defaultStatusColors = ((AppCompatTextView)view.findViewById(R.id.tv_profile_doc_status)).getTextColors();
      }
      return new DocumentViewHolder(view);
   }

   /**
    * Holds no view references; onBindViewHolder looks up each child by id on every bind.
    */
   public static final class DocumentViewHolder extends RecyclerView.ViewHolder {
      public DocumentViewHolder(View view) {
         super(view);
      }
   }
}
