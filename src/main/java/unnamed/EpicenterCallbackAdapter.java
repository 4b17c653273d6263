package unnamed;

import android.graphics.Rect;

import androidx.transition.Transition;

/**
 * Adds nothing to Transition.EpicenterCallback; setEpicenter and setEpicenterRect install it.
 */
public final class EpicenterCallbackAdapter extends Transition.EpicenterCallback {
    // It holds no rectangle, so the transition has no epicenter.
    @Override
    public Rect onGetEpicenter(Transition transition) {
        return null;
    }
}
