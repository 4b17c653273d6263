package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

/**
 * Verify button of the survey OTP dialog: the digits of the boxes, in order, are sent for the
 * survey request id; anything but four digits gets a toast instead.
 */
public final class OtpVerifyClickListener implements View.OnClickListener {
    public final int requestId;
    public final int kind;
    public final List otpFields;
    public final ComponentActivity activity;

    public OtpVerifyClickListener(int requestId, int kind, List otpFields, ComponentActivity activity) {
        this.requestId = requestId;
        this.kind = kind;
        this.otpFields = otpFields;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder otp = new StringBuilder();
        for (Object field : this.otpFields) {
            otp.append(((EditText) field).getText());
        }
        if (otp.length() == 4) {
            new ViewModelProvider(this.activity).get(OtpViewModel.class).verifyOtp2(this.requestId, otp.toString());
            return;
        }
        Toast.makeText(this.activity, "Please enter complete OTP", Toast.LENGTH_SHORT).show();
    }
}
