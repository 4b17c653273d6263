/*
 * Holds the trim animations of one Lottie shape element. The constructor creates the start, end
 * and offset animations from the TrimPath, registers them with the owning layer, and subscribes
 * itself to each. Whenever any of the three changes, onValueChanged passes the update on to every
 * listener added through addListener.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContent implements Content, BaseKeyframeAnimation.AnimationListener {

    public final String name;
    public final boolean hidden;
    public final int type;
    public final FloatKeyframeAnimation firstAnimation;
    public final FloatKeyframeAnimation secondAnimation;
    public final FloatKeyframeAnimation thirdAnimation;

    public final ArrayList listeners = new ArrayList<>();

    /**
     * hidden is copied from trimPath.sequential and type from trimPath.index.
     */
    public ShapeContent(BaseLayer owner, TrimPath trimPath) {
        name = trimPath.name;
        hidden = trimPath.sequential;
        type = trimPath.index;

        firstAnimation = (FloatKeyframeAnimation) trimPath.start.createAnimation();
        secondAnimation = (FloatKeyframeAnimation) trimPath.end.createAnimation();
        thirdAnimation = (FloatKeyframeAnimation) trimPath.offset.createAnimation();
        // Registering with the owner lets the layer drive their progress.
        owner.addAnimation(firstAnimation);
        owner.addAnimation(secondAnimation);
        owner.addAnimation(thirdAnimation);
        firstAnimation.addUpdateListener(this);
        secondAnimation.addUpdateListener(this);
        thirdAnimation.addUpdateListener(this);
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onValueChanged() {
        // Listeners run in the order they were added; adding one listener twice notifies it twice.
        for (int i = 0; i < listeners.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Intentionally empty, so surrounding contents have no effect on this element.
     */
    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {}
}
