/*
 * Dialog button handler whose int mode picks both the action and the host type. Mode 0 opens a
 * store page from a HomeActivity, and any other mode runs the location step on a
 * ScheduleMeetingActivity.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.beltenor.brigade.ui.home.HomeActivity;
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public DialogClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        AppCompatActivity host = this.host;
        // The host is cast according to mode, so it must be a HomeActivity when mode is 0 and a
        // ScheduleMeetingActivity otherwise, or the cast throws ClassCastException.
        switch (mode) {
            case 0: {
                // Opens the app's store page.
                Context context = (HomeActivity) host;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.homes&hl=en")));
                // Only mode 0 dismisses the dialog; the other branch does not dismiss it.
                dialog.dismiss();
                return;
            }
            default: {
                ScheduleMeetingActivity activity = (ScheduleMeetingActivity) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Location is fetched only when the permission is granted.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    // The fetched location is handed to a LocationFetchedAction bound to the same
                    // activity.
                    activity.fetchLastLocation(new LocationFetchedAction(activity));
                } else {
                    // Without the permission, send the user to the app's settings page.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The settings page opened is the one for the package name written here in
                    // code, not one read from the activity.
                    intent.setData(Uri.fromParts("package", "com.example.homes.partner", null));
                    activity.startActivity(intent);
                }
                return;
            }
        }
    }
}
