package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/** Resend link of the survey OTP dialog: asks for a new OTP for the survey request id. */
public final class ResendOtpClickListener implements View.OnClickListener {
    public final int requestId;
    public final int kind;
    public final ComponentActivity activity;

    public ResendOtpClickListener(int requestId, int kind, ComponentActivity activity) {
        this.requestId = requestId;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new ViewModelProvider(this.activity).get(OtpViewModel.class).regenerateOtp(this.requestId);
    }
}
