package unnamed;

import android.graphics.Typeface;

import com.google.android.material.tabs.TabLayout;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.brigade.ui.splash.SplashAct;
import com.beltenor.winnre.larsentoubro.R;

/**
 * Runs one of several unrelated tasks chosen by kind. The target must have the type that kind
 * expects, or the cast throws.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0-6 (library work merged into this class: a count-down latch, DRM sessions,
            // font and buffer loading) have no caller here and are not kept.
            case 7:
                HappinestInvoiceListActivity this$04 = (HappinestInvoiceListActivity) this.target;
                int i5 = HappinestInvoiceListActivity.ZERO;
                NullChecks.checkParameter(this$04, "this$0");
                TabLayout invoiceTabLayout = (TabLayout) this$04.findCachedView(R.id.invoiceTabLayout);
                // The tab layout may be missing from the view cache, so it is checked before
                // styling.
                NullChecks.checkExpression(invoiceTabLayout, "invoiceTabLayout");
                Typeface a = FontLoader.getFont(this$04, R.font.nunito_sans_bold);
                // getFont can return null, so the font is checked before styling tab 0 at size 18.
                NullChecks.checkNotNull(a);
                AppUtilsKt.styleTab(invoiceTabLayout, 0, 18.0f, a);
                return;
            default:
                // Every kind above 7 runs the splash authentication.
                SplashAct this$05 = (SplashAct) this.target;
                int i6 = SplashAct.DEFAULT_VALUE;
                NullChecks.checkParameter(this$05, "this$0");
                this$05.authenticateUser();
                return;
        }
    }
}
