/*
 * Dialog that asks the user to confirm logout. The constructor sets it up: no title, the
 * logout_dialog layout, a transparent window background and full-width, wrap-content sizing. It
 * also gets the activity-scoped LogoutViewModel and observes its logout result with
 * ViewStateObserver5. showDialog must come after construction, because it looks up views in the
 * content set there. It fills the prompt with the first name from ConfigLoader, makes OK call
 * logout and dismiss, and hands Cancel to ActionClickListener5 with code 2.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

public final class LogoutDialog extends Dialog {

    /** No-argument default the shared observer reads; it carries no meaning of its own. */
    public static final int DEFAULT = 0;

    public final Context context;

    /** The same context, as the logout observer reads it. */
    public final Context mcontext;

    /**
     * Scoped to the activity, so every user of LogoutViewModel in that activity shares this
     * instance and its result.
     */
    public final LogoutViewModel viewModel;

    public LogoutDialog(androidx.appcompat.app.AppCompatActivity contextIn, androidx.appcompat.app.AppCompatActivity activity) {
        super(contextIn);
        Intrinsics.checkNotNullParameter(contextIn, "contextIn");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.context = contextIn;
        this.mcontext = contextIn;
        // Must run before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.logout_dialog);
        Window window = getWindow();
        if (window != null) {
            // Lets the layout's own background shape show instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        LogoutViewModel logoutViewModel = viewModelProvider.get(LogoutViewModel.class);
        this.viewModel = logoutViewModel;
        LiveData liveData = logoutViewModel.getLogoutResult();
        if (liveData != null) {
            // The observer is tied to the activity's lifecycle, not the dialog's, so it keeps
            // receiving results after the dialog is dismissed. A null LiveData skips observing.
            liveData.observe(activity, new ViewStateObserver5(this, 5));
        }
    }

    public final void showDialog() {
        // A touch outside the dialog cancels it without logging out.
        setCanceledOnTouchOutside(true);
        ((AppCompatTextView) findViewById(R.id.descTV)).setText(ConfigLoader.getCpFirstName(this.context) + ", do you really wish to logout?");
        ((AppCompatTextView) findViewById(R.id.okTV)).setOnClickListener(v -> { viewModel.logout(); dismiss(); });
        ((AppCompatTextView) findViewById(R.id.cancelTV)).setOnClickListener(new ActionClickListener5(2, this));
        show();
    }
}
