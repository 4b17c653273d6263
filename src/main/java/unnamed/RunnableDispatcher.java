package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;

import androidx.activity.ComponentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beltenor.brigade.ui.home.HomeActivity;
import com.beltenor.brigade.ui.mycp.MyCpDetailAct;
import com.beltenor.winnre.larsentoubro.R;

import java.lang.reflect.Method;

/**
 * Runs one of several fixed actions chosen by kind. The target must be the type that kind expects,
 * or the cast throws ClassCastException.
 */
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
            case 0:
                ComponentActivity.S((ComponentActivity)this.target);
                break;
            case 1:
                PendingAction.execute((PendingAction)this.target);
                break;
            case 2: {
                Activity activity = (Activity)this.target;
                int requestCode = PermissionRequester.requestCode;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    // Before API 28 the activity is relaunched through ActivityThread via reflection;
                    // any failure falls back to a plain recreate()
                    relaunch: {
                        // From API 28, recreate() is used directly.
                        if (sdkInt >= 28) {
                            Class<?> threadClass = ActivityRecreateHelper.activityThreadClass;
                            activity.recreate();
                        } else {
                            Class<?> threadClass = ActivityRecreateHelper.activityThreadClass;
                            // Only API 26 and 27 request a relaunch through the reflected method.
                            // Earlier levels call recreate() while the lifecycle callbacks are
                            // registered.
                            boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                            Method relaunchMethod = ActivityRecreateHelper.requestRelaunchMethod;
                            // If a needed reflective handle is missing, this falls back to a plain
                            // recreate().
                            if (needsRelaunch && relaunchMethod == null
                                    || ActivityRecreateHelper.performStopTwoParams == null && ActivityRecreateHelper.performStopThreeParams == null) {
                                break relaunch;
                            }

                            try {
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token == null) {
                                    break relaunch;
                                }

                                Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                if (activityThread == null) {
                                    break relaunch;
                                }

                                Application application = activity.getApplication();
                                // Registered before relaunching, so the callbacks observe the
                                // lifecycle changes the relaunch causes.
                                ActivityRecreateHelper.LifecycleCheckCallbacks callbacks = new ActivityRecreateHelper.LifecycleCheckCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler mainHandler = ActivityRecreateHelper.mainHandler;
                                mainHandler.post(new RecreatingTokenSetter(callbacks, token));
                                try {
                                    if (needsRelaunch) {
                                        // The nine arguments must match the reflected method's
                                        // parameters in order, with the token first.
                                        Object[] arguments = new Object[]{token, null, null, 0, false, null, null, false, false};
                                        relaunchMethod.invoke(activityThread, arguments);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Runs in finally, so the callbacks are always scheduled for
                                    // removal, even when invoke throws.
                                    mainHandler.post(new CallbacksUnregisterer(application, callbacks));
                                }
                            } catch (Throwable e) {
                                break relaunch;
                            }
                        }

                        // Reached only if no step above broke out of the block.
                        recreated = true;
                    }

                    if (!recreated) {
                        activity.recreate();
                    }
                }
                break;
            }
            case 3:
                ((com.google.android.exoplayer2.source.n)this.target).F = true;
                break;
            case 4: {
                RecyclerViewHolderOwner owner = (RecyclerViewHolderOwner)this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.runPending();
                break;
            }
            case 5: {
                HomeActivity homeActivity = (HomeActivity)this.target;
                int code = HomeActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                int nextItem = ((ViewPager)homeActivity.findCachedView(R.id.bannerViewPager)).getCurrentItem() + 1;
                // The banner wraps after page index 3. For example, page 3 goes to 0 and page 1
                // goes to 2.
                if (((ViewPager)homeActivity.findCachedView(R.id.bannerViewPager)).getCurrentItem() == 3) {
                    nextItem = 0;
                }

                ((ViewPager)homeActivity.findCachedView(R.id.bannerViewPager)).setCurrentItem(nextItem);
                break;
            }
            default: {
                final MyCpDetailAct detailAct = (MyCpDetailAct) target;
                int code = MyCpDetailAct.defaultIndex;
                Intrinsics.checkNotNullParameter(detailAct, "this$0");
                TabLayout tabLayout = (TabLayout) detailAct.findViewById(R.id.cpTabLayout);
                Intrinsics.checkNotNullExpressionValue(tabLayout, "cpTabLayout");
                Typeface fontType = FontLoader.getFont(detailAct, R.font.nunito_sans_bold);
                // Throws if the font resource fails to load, so the tab is never styled with a
                // null font.
                Intrinsics.checkNotNull(fontType);
                // Styles the first tab at 18 with the bold font.
                AppUtilsKt.styleTab(tabLayout, 0, 18.0F, fontType);
                break;
            }
        }

    }
}
