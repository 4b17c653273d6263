/*
 * Closes the booking screen it was built with when a dialog is cancelled, first setting that
 * screen's result to RESULT_OK so the launching screen receives that code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.DialogInterface;

import com.beltenor.brigade.ui.bookvisit.AddBookingActivity;

public final class CancelFinishListener implements DialogInterface.OnCancelListener {
    public final AddBookingActivity activity;

    public CancelFinishListener(AddBookingActivity addBookingActivity) {
        this.activity = addBookingActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        AddBookingActivity addBookingActivity = this.activity;
        // Throws before anything else runs if the listener was constructed with a null activity.
        Intrinsics.checkNotNullParameter(addBookingActivity, "this$0");
        addBookingActivity.setResult(Activity.RESULT_OK);
        addBookingActivity.finish();
    }
}
