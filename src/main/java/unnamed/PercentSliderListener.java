/*
 * Slider change listener for a prospect filter bottom sheet. On each change it truncates the value
 * to an integer and stores it in a static field of the sheet. It shows that value as a percentage
 * label and moves the label horizontally by setting its constraint bias to the value divided by
 * 100. It then shows or hides a selection indicator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.slider.Slider;
import com.beltenor.winnre.larsentoubro.R;

public final class PercentSliderListener implements Slider.OnChangeListener {
    public final ProspectFilterBottomSheet sheet;

    public PercentSliderListener(ProspectFilterBottomSheet prospectFilterBottomSheet) {
        this.sheet = prospectFilterBottomSheet;
    }

    @Override
    public final void onValueChange(Slider obj, float f, boolean fromUser) {
        Slider slider = obj;
        ProspectFilterBottomSheet prospectFilterBottomSheet = this.sheet;
        Intrinsics.checkNotNullParameter(prospectFilterBottomSheet, "this$0");
        Intrinsics.checkNotNullParameter(slider, "slider");
        // The value is stored statically and so is shared by every sheet instance; the cast
        // truncates, so 42.9 becomes 42.
        ProspectFilterBottomSheet.percentValue = Integer.valueOf((int) f);
        ((AppCompatTextView) prospectFilterBottomSheet.findCachedView(R.id.percentageMarker)).setText(new StringBuilder().append(ProspectFilterBottomSheet.percentValue).append('%').toString());
        ConstraintLayout constraintLayout = (ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.percentLY);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "percentLY");
        int id = ((AppCompatTextView) prospectFilterBottomSheet.findCachedView(R.id.percentageMarker)).getId();
        Integer num = ProspectFilterBottomSheet.percentValue;
        Intrinsics.checkNotNull(num);
        // Horizontal bias runs from 0 at the start edge to 1 at the end edge; a value of 42 gives
        // 0.42, placing the label 42 percent of the way across.
        float intValue = ((float) num.intValue()) / ((float) 100);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the layout's current constraints, so reapplying them changes only the
        // marker's bias.
        constraintSet.clone(constraintLayout);
        constraintSet.getConstraint(id).layout.horizontalBias = intValue;
        constraintSet.applyTo(constraintLayout);
        Integer num2 = ProspectFilterBottomSheet.percentValue;
        // The indicator shows for any non-zero or null value and hides only at exactly 0.
        if (num2 == null || num2.intValue() != 0) {
            prospectFilterBottomSheet.findCachedView(R.id.selectPercentIndicator).setVisibility(View.VISIBLE);
        } else {
            prospectFilterBottomSheet.findCachedView(R.id.selectPercentIndicator).setVisibility(View.GONE);
        }
    }
}
