package com.beltenor.brigade;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.ui.login.LoginActivity;
import com.beltenor.brigade.ui.register.RegisterActivity;
import com.beltenor.brigade.ui.splash.SplashAct;
import com.beltenor.winnre.larsentoubro.R;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;
import stubs.device.MapsModule;
import stubs.server.StubServer;
import unnamed.HttpClient;

/**
 * The backend stand-in for tests: a fresh server (seeded state) per test, always on the same port,
 * because the app builds its HTTP clients once per process on the first base URL it reads.
 */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static StubServer fresh() throws IOException {
        startProviders();
        MapsModule.install();
        int port = 0;
        if (server != null) {
            port = server.port();
            // LastTestsAnswers has waited for the last test's screens to stop talking to it.
            server.stop();
            // Answers that reached the last test's screens after it ended run now, not in this test;
            // what they throw belongs to those screens.
            for (int i = 0; i < 5; i++) {
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                } catch (RuntimeException lastTestsScreen) {
                    // next message
                }
            }
        }
        server = new StubServer().start(port);
        System.setProperty(HttpClient.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /**
     * Before Robolectric sets the next test up (which runs what waits on the main looper), the last
     * test's screens may still get answers from the stand-in: wait until it is quiet and drop what
     * reached the looper meanwhile (registered in META-INF/services). Material's snackbar manager
     * starts afresh too, as in a new process: a snackbar the last test left showing lost its timeout
     * with the looper's queue and would stay current, and the next test's first snackbar, queued
     * behind it and held only weakly, could be collected before it showed.
     */
    public static final class LastTestsAnswers implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            if (server != null) {
                try {
                    server.awaitQuiet(300);
                    Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                            .getDeclaredField("snackbarManager");
                    snackbars.setAccessible(true);
                    snackbars.set(null, null);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                ShadowPausedLooper.resetLoopers();
            }
        }
    }

    /**
     * The host's step before the app runs: Android creates the content providers the merged manifest
     * declares (Firebase's init provider among them) in their init order; Robolectric leaves that out
     * (robolectric#8461).
     */
    @SuppressWarnings("unchecked")
    private static void startProviders() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs in as a user does: the launcher, the number typed on the login screen, the code on the OTP
     * screen. Returns the screen the app opens after the OTP (home, sign-up, documents...).
     */
    public static Activity signIn(String mobile, String otp) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity login = next(Robolectric.buildActivity(SplashAct.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.mobNumET)).setText(mobile);
        login.findViewById(R.id.loginBtn).performClick();
        Activity otpScreen = next(login, RegisterActivity.class);
        ((EditText) otpScreen.findViewById(R.id.et1)).setText(otp);
        otpScreen.findViewById(R.id.otpVerifyBtn).performClick();
        return next(otpScreen);
    }

    /** Waits for the screen that from starts, and opens it as the system does. */
    public static Activity next(Activity from) throws InterruptedException {
        return next(from, Activity.class);
    }

    /** As next(from), for a screen of that class (a screen some other one started meanwhile is passed over). */
    public static Activity next(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && isA(started[0], screen));
        if (started[0] == null || !isA(started[0], screen)) {
            throw new AssertionError("no " + screen.getSimpleName() + " opened after " + from.getClass().getSimpleName());
        }
        try {
            return Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName())
                    .asSubclass(Activity.class), started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean isA(Intent intent, Class<? extends Activity> screen) {
        try {
            return intent.getComponent() != null && screen.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Runs the main looper until done holds (20 s of the looper's clock at most, then up to 15 s more for the stand-in). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 200 ? 100 : 0));
            Thread.sleep(25);
        }
    }

    /** The texts of a list's rows, laid out as the screen draws them. */
    public static List<String> rowTexts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), out);
        }
        return out;
    }

    /** The texts the views of that id show, anywhere under root. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** For every item of a list, as its adapter binds it, the text of its view of that id. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> boundTexts(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(id);
            if (text != null) {
                out.add(text.getText().toString().trim());
            }
        }
        return out;
    }

    /**
     * Flings a list back to its top, then to the end of the rows there, a screenful a step, faster than the answers
     * asked for are handled, reading by position the text of each row's view of that id as it comes by; then again
     * (from where the list is then) once it has grown, until `expected` rows came by or it grows no more. Returns the
     * texts read, in the list's order.
     */
    public static List<String> scrollThrough(RecyclerView list, int id, int expected) throws InterruptedException {
        list.scrollBy(0, -1_000_000); // a list started again from a shorter page may be left at that page's end
        Map<Integer, String> shown = new TreeMap<>();
        for (int count = -1; shown.size() < expected && count != list.getAdapter().getItemCount(); ) {
            count = list.getAdapter().getItemCount();
            list.scrollBy(0, 0); // lays out what has changed, as the next frame would
            for (int step = 0; step < 1000; step++) {
                readRows(list, id, shown);
                if (!list.canScrollVertically(1)) {
                    break;
                }
                list.scrollBy(0, list.getHeight());
            }
            int before = count;
            await(() -> shown.size() >= expected || list.getAdapter().getItemCount() != before);
        }
        // A page asked at the end may still be on its way, and a row bound meanwhile can show what it showed before
        // (as some of the app's adapters leave a row whose item is not there yet): the rows there are read again once
        // it has landed.
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        readRows(list, id, shown);
        return new ArrayList<>(shown.values());
    }

    /** Puts by position the text of the view of that id of each row laid out. */
    private static void readRows(RecyclerView list, int id, Map<Integer, String> shown) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i); // an item, or a loader row below them
            int position = list.getChildAdapterPosition(row); // none while a new adapter waits for its layout
            if (position != RecyclerView.NO_POSITION) {
                texts(row, id).forEach(text -> shown.put(position, text.trim()));
            }
        }
    }

    /** Drags a finger up across a list, from its lowest point in the window, as a user scrolls it. */
    public static void dragUp(RecyclerView list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        View window = list.getRootView();
        float x = at[0] + list.getWidth() / 2f;
        float from = Math.min(at[1] + list.getHeight(), window.getHeight()) - 10;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from - i * 20, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x, from - 200, 0)); // held: no fling
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, x, from - 200, 0));
    }

    /** The sheet of that tag, once its view is there. */
    public static DialogFragment sheet(FragmentManager manager, String tag) throws InterruptedException {
        await(() -> manager.findFragmentByTag(tag) != null && manager.findFragmentByTag(tag).getView() != null);
        return (DialogFragment) manager.findFragmentByTag(tag);
    }

    /** The row of a list that shows text, scrolling the list to each row as a user would. */
    public static View rowShowing(RecyclerView list, String text) {
        List<String> seen = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            seen.addAll(rowTexts(list));
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> row = new ArrayList<>();
                collect(list.getChildAt(i), row);
                if (row.stream().anyMatch(t -> t.trim().equals(text))) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row shows " + text + " in " + seen);
    }

    /** Taps the row of a list (a menu's rows, the home's chips) that shows title. */
    public static void clickRow(RecyclerView list, String title) {
        rowShowing(list, title).performClick();
    }

    /** Taps the row that shows title and returns the screen it opens. */
    public static Activity openRow(Activity from, RecyclerView list, String title) throws InterruptedException {
        clickRow(list, title);
        return next(from);
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
