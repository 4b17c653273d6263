package unnamed;

import android.graphics.Rect;

import androidx.transition.Transition;

/**
 * Gives the rectangle that setEpicenter and setEpicenterRect install it with; a null or empty one
 * leaves the transition without an epicenter.
 */
public final class EpicenterCallbackAdapter extends Transition.EpicenterCallback {
    private final Rect epicenter;

    public EpicenterCallbackAdapter(Rect epicenter) {
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return epicenter == null || epicenter.isEmpty() ? null : epicenter;
    }
}
