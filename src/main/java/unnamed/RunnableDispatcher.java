/*
 * Runs one of several fixed actions on a stored target, chosen by the kind passed at construction.
 * Kinds 0 to 5 each cast the target to a specific type, and every other kind falls through to the
 * default branch. A target of the wrong type fails with ClassCastException only when run is
 * called, not when the dispatcher is built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beltenor.brigade.ui.home.HomeActivity;
import com.beltenor.brigade.ui.mycp.MyCpDetailAct;
import com.beltenor.winnre.larsentoubro.R;

import java.lang.reflect.Method;

public final class RunnableDispatcher implements Runnable
{

    public final int kind;
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 calls the back-press fallback's superOnBackPressed; kind 1 runs the pending
            // action.
            case 0:
                ((BackPressFallback)this.target).superOnBackPressed();
                break;
            case 1:
                ((PendingAction)this.target).execute();
                break;
            case 2: {
                Activity activity = (Activity)this.target;
                // AndroidX core's own recreation (ActivityCompat.recreate). The decompiler had inlined
                // its package-private ActivityRecreator here; that copy is
                // RunnableDispatcherLibraryParts.recreate, left out of the build.
                ActivityCompat.recreate(activity);
                break;
            }
            // Kind 3 sets the pending deferred retry flag to true and starts nothing itself.
            case 3:
                ((DeferredLoadRetry)this.target).setPendingDeferredRetry(true);
                break;
            case 4: {
                RecyclerViewHolderOwner owner = (RecyclerViewHolderOwner)this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.runPending();
                break;
            }
            // Advances the banner pager by one page and wraps from index 3 back to 0: current 1
            // gives 2, and current 3 gives 0.
            case 5: {
                HomeActivity homeActivity = (HomeActivity)this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                int nextItem = ((ViewPager)homeActivity.findCachedView(R.id.bannerViewPager)).getCurrentItem() + 1;
                if (((ViewPager)homeActivity.findCachedView(R.id.bannerViewPager)).getCurrentItem() == 3) {
                    nextItem = 0;
                }

                ((ViewPager)homeActivity.findCachedView(R.id.bannerViewPager)).setCurrentItem(nextItem);
                break;
            }
            // Any kind other than 0 to 5 ends here and expects a MyCpDetailAct as its target.
            default: {
                final MyCpDetailAct detailAct = (MyCpDetailAct) target;
                Intrinsics.checkNotNullParameter(detailAct, "this$0");
                TabLayout tabLayout = (TabLayout) detailAct.findViewById(R.id.cpTabLayout);
                Intrinsics.checkNotNullExpressionValue(tabLayout, "cpTabLayout");
                Typeface fontType = FontLoader.getFont(detailAct, R.font.nunito_sans_bold);
                // Throws if the bold font could not be loaded, before any tab is styled.
                Intrinsics.checkNotNull(fontType);
                AppUtilsKt.styleTab(tabLayout, 0, 18.0F, fontType);
                break;
            }
        }

    }
}
