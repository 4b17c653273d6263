package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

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
        About about = WingmanApp.about;
        SignUpActivity signUpActivity = this.activity;
        if (about == null) {
            // app data not loaded yet: request it when a network is available
            if (AppUtilsKt.isNetworkAvailable(signUpActivity)) {
                WingmanApp.apiHolder.getApi().fetchBasicAppData("WINNRE").enqueue(new ApiCallback());
                return;
            }
            return;
        }
        String str = "";
        int id = WebViewActivity.DEFAULT_ID;
        String termsOfService = about.getTermsOfService();
        if (termsOfService != null) {
            str = termsOfService;
        }
        String title = signUpActivity.getString(R.string.agree_t_c);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.agree_t_c)");
        WebViewActivity.Launcher launcher = null;
        launcher.launch(signUpActivity, str, title, "Url", 0);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "");
        super.updateDrawState(textPaint);
        Context applicationContext = this.activity.getApplicationContext();
        Object lock = w90.a_4;
        textPaint.setColor(w90.b.a(applicationContext, R.color.colorPrimaryAlpha1241));
    }
}
