/*
 * Copies the spinner's selected position to its owner each time an item is chosen. When the
 * selection is cleared nothing changes, so owner.selectedPosition keeps the last chosen index.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final SpinnerOwner owner;

    public SpinnerSelectListener(final SpinnerOwner owner) {
        this.owner = owner;
    }

    @Override
	public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int selectedPosition, final long n) {
        Intrinsics.checkNotNullParameter(adapterView, "parentView");
        this.owner.selectedPosition = selectedPosition;
    }

    @Override
	public final void onNothingSelected(final AdapterView<?> adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "parentView");
    }
}
