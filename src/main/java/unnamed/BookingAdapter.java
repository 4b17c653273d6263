/*
 * Fills one row per booking of a list that is held as given, not copied, so the row count and each
 * bind read it live and any change needs a notify call. Each row is item_ladder_booking: lead
 * name, a unit-and-project line, brokerage through formatRupeesOrNA, and the agreement text always
 * hidden.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.BookingItem;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

/** Bookings of one purchase order: lead, unit and project, brokerage. */
public final class BookingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<BookingItem> bookings;

    public BookingAdapter(Context context, List<BookingItem> bookings) {
        this.context = context;
        this.bookings = bookings;
    }

    @Override
    public int getItemCount() {
        return this.bookings.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_ladder_booking, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass stands in for a
        // holder class. It caches no views, so every bind looks its four views up again.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unit and project are joined by a comma and a space, so unit "A-101" in project
        // "Tower" shows as "A-101, Tower".
        BookingItem booking = this.bookings.get(position);
        ((TextView) holder.itemView.findViewById(R.id.ladderLeadTV)).setText(booking.getLeadName());
        ((TextView) holder.itemView.findViewById(R.id.ladderProjectTV)).setText(booking.getUnitNumber() + ", " + booking.getProjectName());
        ((TextView) holder.itemView.findViewById(R.id.ladderAgreementTV)).setVisibility(View.GONE);
        ((TextView) holder.itemView.findViewById(R.id.ladderBrokerageTV)).setText(AppUtilsKt.formatRupeesOrNA(booking.getBrokerage()));
    }
}
