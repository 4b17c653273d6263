/*
 * Shows a tier's benefits as a list, one platform text row per string, in array order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One line of text per benefit of a membership tier card.
 */
public final class BenefitListAdapter extends RecyclerView.Adapter<BenefitListAdapter.BenefitHolder> {
    /**
     * The array given to the constructor is kept directly, not copied, so later changes to it
     * appear on the next bind.
     */
    public final String[] benefits;

    public BenefitListAdapter(String[] benefits) {
        this.benefits = benefits;
    }

    @Override
    public int getItemCount() {
        return benefits.length;
    }

    @Override
    public BenefitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform's one-line row; passing false lets the RecyclerView attach the row
        // itself.
        return new BenefitHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    /**
     * The position indexes straight into the benefits array.
     */
    @Override
    public void onBindViewHolder(BenefitHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(benefits[position]);
    }

    /**
     * A holder with no fields of its own; the row's text view is looked up on each bind.
     */
    public static final class BenefitHolder extends RecyclerView.ViewHolder {
        public BenefitHolder(View view) {
            super(view);
        }
    }
}
