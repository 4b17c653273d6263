/*
 * RecyclerView adapter that shows one card for the membership tier number passed to the
 * constructor. onCreateViewHolder inflates benefits_item. onBindViewHolder then fills the card's
 * title, trophy image and two nested RecyclerViews. Each nested list gets a new
 * LinearLayoutManager and a BenefitListAdapter over one of the String arrays built in the
 * constructor. Tiers 1 to 3 fill both the sales-support and business lists, tiers 4 and 5 show
 * only the sales-support list, and any other tier sets only the title.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.winnre.larsentoubro.R;

public final class BenefitsAdapter extends RecyclerView.Adapter {
    public final String[] goldBusiness;
    public final String[] goldSalesSupport;
    public final String[] platinumBusiness;
    public final String[] platinumSalesSupport;
    public final String[] silverBusiness;
    public final String[] silverSalesSupport;
    /**
     * Fixed for the adapter's life, so every bind takes the same branch; the title mapping is 1
     * Silver, 2 Gold, 3 Platinum, 4 Black, anything else Titanium.
     */
    public final int tier;
    public final String[] titaniumSalesSupport;

    /**
     * Each adapter builds its own arrays, and their lengths set the nested row counts: silver 5
     * support and 2 business rows, gold and platinum 6 and 3, and 9 support rows shared by tiers 4
     * and 5.
     */
    public BenefitsAdapter(androidx.fragment.app.FragmentActivity context, int tier) {
        super();
        this.tier = tier;
        this.silverSalesSupport = new String[]{"Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text"};
        this.goldSalesSupport = new String[]{"Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text"};
        this.platinumSalesSupport = new String[]{"Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text"};
        this.silverBusiness = new String[]{"Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text"};
        this.goldBusiness = new String[]{"Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text"};
        this.platinumBusiness = new String[]{"Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text"};
        this.titaniumSalesSupport = new String[]{"Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text", "Lorem Ipsum is simply dummy text"};
    }

    @Override
    public final int getItemCount() {
        // Always one row: the whole tier card is a single item, and the per-benefit rows live in
        // the nested lists.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BenefitsViewHolder.
        BenefitsViewHolder benefitsViewHolder = (BenefitsViewHolder) holder;
        // A null holder fails here, before any view lookup.
        Intrinsics.checkNotNullParameter(benefitsViewHolder, "holder");
        View view = benefitsViewHolder.itemView;
        ((TextView) view.findViewById(R.id.titleTV)).setText(tier != 1 ? tier != 2 ? tier != 3 ? tier != 4 ? "Titanium" : "Black" : "Platinum" : "Gold" : "Silver");
        int currentTier = tier;
        // Each failed test goes one level deeper, so the tier 1 case is the last block of the
        // method, tier 2 the block before it and tier 3 the one before that.
        if (currentTier != 1) {
            if (currentTier != 2) {
                if (currentTier != 3) {
                    // Black and Titanium share one list and hide the business section
                    String[] titaniumSalesSupport = this.titaniumSalesSupport;
                    if (currentTier != 4) {
                        if (currentTier != 5) {
                            // Any tier other than 1 to 5 ends here with only the title set; the
                            // trophy, lists and visibilities stay as the inflated layout left
                            // them.
                            return;
                        }
                        // Tier 5 uses the titanium trophy. The support header becomes INVISIBLE
                        // and still holds its space, while the business header and list become
                        // GONE.
                        AppCompatImageView trophyImage = (AppCompatImageView) view.findViewById(R.id.trophyIV);
                        // Fails fast if the layout has no trophyIV view, rather than passing null
                        // to the image loader.
                        Intrinsics.checkNotNullExpressionValue(trophyImage, "trophyIV");
                        AppUtilsKt.loadImageResource(trophyImage, R.drawable.ic_trophy_titanium);
                        ((RecyclerView) view.findViewById(R.id.salesSupportRCV)).setLayoutManager(new LinearLayoutManager(view.getContext()));
                        ((RecyclerView) view.findViewById(R.id.salesSupportRCV)).setAdapter(new BenefitListAdapter(titaniumSalesSupport));
                        ((TextView) view.findViewById(R.id.supportTV)).setVisibility(View.INVISIBLE);
                        ((TextView) view.findViewById(R.id.businessTV)).setVisibility(View.GONE);
                        ((RecyclerView) view.findViewById(R.id.businessRCV)).setVisibility(View.GONE);
                        return;
                    }
                    AppCompatImageView trophyImage = (AppCompatImageView) view.findViewById(R.id.trophyIV);
                    Intrinsics.checkNotNullExpressionValue(trophyImage, "trophyIV");
                    // Tier 4 differs from tier 5 only in this trophy drawable; the lists and
                    // visibilities below are the same.
                    AppUtilsKt.loadImageResource(trophyImage, R.drawable.trophy_black);
                    ((RecyclerView) view.findViewById(R.id.salesSupportRCV)).setLayoutManager(new LinearLayoutManager(view.getContext()));
                    ((RecyclerView) view.findViewById(R.id.salesSupportRCV)).setAdapter(new BenefitListAdapter(titaniumSalesSupport));
                    ((TextView) view.findViewById(R.id.supportTV)).setVisibility(View.INVISIBLE);
                    ((TextView) view.findViewById(R.id.businessTV)).setVisibility(View.GONE);
                    ((RecyclerView) view.findViewById(R.id.businessRCV)).setVisibility(View.GONE);
                    return;
                }
                AppCompatImageView trophyImage = (AppCompatImageView) view.findViewById(R.id.trophyIV);
                Intrinsics.checkNotNullExpressionValue(trophyImage, "trophyIV");
                // Tiers 1 to 3 never change visibility, so both headers and the business list keep
                // the layout's own settings.
                AppUtilsKt.loadImageResource(trophyImage, R.drawable.trophy_platinum);
                ((RecyclerView) view.findViewById(R.id.salesSupportRCV)).setLayoutManager(new LinearLayoutManager(view.getContext()));
                ((RecyclerView) view.findViewById(R.id.salesSupportRCV)).setAdapter(new BenefitListAdapter(this.platinumSalesSupport));
                ((RecyclerView) view.findViewById(R.id.businessRCV)).setLayoutManager(new LinearLayoutManager(view.getContext()));
                ((RecyclerView) view.findViewById(R.id.businessRCV)).setAdapter(new BenefitListAdapter(this.platinumBusiness));
                return;
            }
            AppCompatImageView trophyImage = (AppCompatImageView) view.findViewById(R.id.trophyIV);
            Intrinsics.checkNotNullExpressionValue(trophyImage, "trophyIV");
            AppUtilsKt.loadImageResource(trophyImage, R.drawable.ic_trophy_gold);
            ((RecyclerView) view.findViewById(R.id.salesSupportRCV)).setLayoutManager(new LinearLayoutManager(view.getContext()));
            ((RecyclerView) view.findViewById(R.id.salesSupportRCV)).setAdapter(new BenefitListAdapter(this.goldSalesSupport));
            ((RecyclerView) view.findViewById(R.id.businessRCV)).setLayoutManager(new LinearLayoutManager(view.getContext()));
            ((RecyclerView) view.findViewById(R.id.businessRCV)).setAdapter(new BenefitListAdapter(this.goldBusiness));
            return;
        }
        // Reached only for tier 1.
        AppCompatImageView trophyImage = (AppCompatImageView) view.findViewById(R.id.trophyIV);
        Intrinsics.checkNotNullExpressionValue(trophyImage, "trophyIV");
        AppUtilsKt.loadImageResource(trophyImage, R.drawable.trophy_silver);
        ((RecyclerView) view.findViewById(R.id.salesSupportRCV)).setLayoutManager(new LinearLayoutManager(view.getContext()));
        ((RecyclerView) view.findViewById(R.id.salesSupportRCV)).setAdapter(new BenefitListAdapter(this.silverSalesSupport));
        ((RecyclerView) view.findViewById(R.id.businessRCV)).setLayoutManager(new LinearLayoutManager(view.getContext()));
        ((RecyclerView) view.findViewById(R.id.businessRCV)).setAdapter(new BenefitListAdapter(this.silverBusiness));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored because every row is the same card.
        return new BenefitsViewHolder(UiHelpers.inflateLayout(viewGroup, "parent", R.layout.benefits_item, viewGroup, false));
    }

    /**
     * Adds nothing to the base holder; as a non-static inner class, each instance also keeps a
     * reference to its adapter.
     */
    public final class BenefitsViewHolder extends RecyclerView.ViewHolder {
        public BenefitsViewHolder(View view) {
            super(view);
        }
    }
}
