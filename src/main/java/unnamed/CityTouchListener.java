/*
 * Touch listener for a project filter bottom sheet: on any touch it makes the city auto-complete
 * field focusable in touch mode and opens its suggestion drop-down.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.beltenor.winnre.larsentoubro.R;

public final class CityTouchListener implements View.OnTouchListener {
    public final ProjectFilterBottomSheet bottomSheet;

    public CityTouchListener(ProjectFilterBottomSheet projectFilterBottomSheet) {
        this.bottomSheet = projectFilterBottomSheet;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ProjectFilterBottomSheet projectFilterBottomSheet = this.bottomSheet;
        Intrinsics.checkNotNullParameter(projectFilterBottomSheet, "this$0");
        ((AppCompatAutoCompleteTextView) projectFilterBottomSheet.findCachedView(R.id.cityACTV)).setFocusableInTouchMode(true);
        ((AppCompatAutoCompleteTextView) projectFilterBottomSheet.findCachedView(R.id.cityACTV)).showDropDown();
        // Returning false leaves the event unconsumed, so the text field still runs its own touch
        // handling after the drop-down opens.
        return false;
    }
}
