package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayout;
import com.beltenor.brigade.ui.earn_more.EarnMoreActivity;
import com.beltenor.winnre.larsentoubro.R;

/**
 * Selected and unselected tabs differ only in size and weight: 18 with the bold face against 15
 * with the regular face. a does nothing.
 */
public final class EarnMoreTabSelectedListener implements TabLayout.d {
    public final EarnMoreActivity activity;

    public EarnMoreTabSelectedListener(EarnMoreActivity earnMoreActivity) {
        this.activity = earnMoreActivity;
    }

    // Restores the regular font on the tab
    @Override // com.google.android.material.tabs.TabLayout.d
    public final void c(TabLayout.g tab) {
        EarnMoreActivity earnMoreActivity = this.activity;
        TabLayout tabLayout = (TabLayout) earnMoreActivity._$_findCachedViewById(R.id.earnMoreTabLayout);
        Intrinsics.checkNotNullExpressionValue(tabLayout, "earnMoreTabLayout");
        AppUtilsKt.styleTab(tabLayout, tab.d, 15.0f, FontLoader.getFont(earnMoreActivity, R.font.nunito_sans));
    }

    // Shows the tab in the bold, larger font
    @Override // com.google.android.material.tabs.TabLayout.d
    public final void b(TabLayout.g tab) {
        // A null tab is ignored here, but c reads tab.d with no such check, so c needs a non-null
        // tab.
        if (tab != null) {
            EarnMoreActivity earnMoreActivity = this.activity;
            TabLayout tabLayout = (TabLayout) earnMoreActivity._$_findCachedViewById(R.id.earnMoreTabLayout);
            Intrinsics.checkNotNullExpressionValue(tabLayout, "earnMoreTabLayout");
            AppUtilsKt.styleTab(tabLayout, tab.d, 18.0f, FontLoader.getFont(earnMoreActivity, R.font.nunito_sans_bold));
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public final void a() {
    }
}
