/*
 * When the touch-overlay map reports a touch, this tells the fragment's parentView
 * ConstraintLayout and its ancestors not to intercept the touch, so the gesture stays with the
 * map.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltenor.winnre.larsentoubro.R;

public final class DisallowInterceptListener implements TouchOverlayMapFragment.TouchListener {
    public final LocationFragment fragment;

    public DisallowInterceptListener(LocationFragment locationFragment) {
        this.fragment = locationFragment;
    }

    @Override
    public final void onTouch() {
        ((ConstraintLayout) this.fragment.requireView().findViewById(R.id.parentView)).requestDisallowInterceptTouchEvent(true);
    }
}
