/*
 * Switches fonts on the earn-more screen's tab layout. The selected tab gets bold Nunito Sans at
 * size 18, and the tab losing selection goes back to regular at size 15. The layout is looked up
 * from the activity on each call. Reselecting a tab leaves its styling as it is.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayout;
import com.beltenor.brigade.ui.earn_more.EarnMoreActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class EarnMoreTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final EarnMoreActivity activity;

    public EarnMoreTabSelectedListener(EarnMoreActivity earnMoreActivity) {
        this.activity = earnMoreActivity;
    }

    // Restores the regular font on the tab
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        EarnMoreActivity earnMoreActivity = this.activity;
        // The layout is found by id on every call rather than cached, and a null result fails the
        // non-null check here.
        TabLayout tabLayout = (TabLayout) earnMoreActivity.findViewById(R.id.earnMoreTabLayout);
        Intrinsics.checkNotNullExpressionValue(tabLayout, "earnMoreTabLayout");
        AppUtilsKt.styleTab(tabLayout, tab.getPosition(), 15.0f, FontLoader.getFont(earnMoreActivity, R.font.nunito_sans));
    }

    // Shows the tab in the bold, larger font
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored here, but onTabUnselected reads the position with no such check.
        if (tab != null) {
            EarnMoreActivity earnMoreActivity = this.activity;
            TabLayout tabLayout = (TabLayout) earnMoreActivity.findViewById(R.id.earnMoreTabLayout);
            Intrinsics.checkNotNullExpressionValue(tabLayout, "earnMoreTabLayout");
            AppUtilsKt.styleTab(tabLayout, tab.getPosition(), 18.0f, FontLoader.getFont(earnMoreActivity, R.font.nunito_sans_bold));
        }
    }

    /**
     * Reselection keeps the bold style already applied by onTabSelected.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
