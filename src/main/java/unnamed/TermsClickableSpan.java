/*
 * A clickable span for the sign-up screen's terms link. On click it opens the terms-of-service URL
 * from the cached About data in WebViewActivity, with the agree_t_c string as the title. It draws
 * the link in colorPrimaryAlpha1241. When About has not been loaded, a click opens nothing and
 * only starts a fetch of basic app data, and only if a network is available.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltenor.brigade.data.models.About;
import com.beltenor.brigade.ui.about_us.WebViewActivity;
import com.beltenor.brigade.ui.sign_up.SignUpActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

public final class TermsClickableSpan extends ClickableSpan {
    public final SignUpActivity activity;

    public TermsClickableSpan(SignUpActivity signUpActivity) {
        super();
        this.activity = signUpActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        About about = WingmanApp.Companion.getAbout();
        SignUpActivity signUpActivity = this.activity;
        if (about == null) {
            // app data not loaded yet: request it when a network is available
            if (AppUtilsKt.isNetworkAvailable(signUpActivity)) {
                WingmanApp.ServiceLocator.INSTANCE.headerService().fetchBasicAppData("WINNRE").enqueue(new DrawableResourceLoader());
                return;
            }
            return;
        }
        // A null terms URL becomes "", and the activity is still launched with it.
        String str = "";
        String termsOfService = about.getTermsOfService();
        if (termsOfService != null) {
            str = termsOfService;
        }
        String title = signUpActivity.getString(R.string.agree_t_c);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.agree_t_c)");
        WebViewActivity.Launcher.INSTANCE.launch(signUpActivity, str, title, "Url", 0);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "");
        // The super call first applies ClickableSpan's default link styling, such as the
        // underline, and the color set next overrides its link color.
        super.updateDrawState(textPaint);
        Context applicationContext = this.activity.getApplicationContext();
        textPaint.setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryAlpha1241));
    }
}
