package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Trim settings made of three animated values: start, end and offset. Any change to one of them is
 * passed on to every added listener.
 */
public final class ShapeContent implements Content, Mapper.Listener {

    public final boolean hidden;
    public final int type;
    public final FloatAnimation firstAnimation;
    public final FloatAnimation secondAnimation;
    public final FloatAnimation thirdAnimation;

    public final ArrayList listeners = new ArrayList<>();

    /**
     * Registers the three animations with the owner and listens to each one, so their updates
     * reach onValueChanged.
     */
    public ShapeContent(ContentOwner owner, TrimPath trimPath) {
        hidden = trimPath.hidden;
        type = trimPath.type;

        firstAnimation = (FloatAnimation) trimPath.start.createAnimation();
        secondAnimation = (FloatAnimation) trimPath.end.createAnimation();
        thirdAnimation = (FloatAnimation) trimPath.offset.createAnimation();
        owner.addAnimation(firstAnimation);
        owner.addAnimation(secondAnimation);
        owner.addAnimation(thirdAnimation);
        firstAnimation.addUpdateListener(this);
        secondAnimation.addUpdateListener(this);
        thirdAnimation.addUpdateListener(this);
    }

    public final void addListener(Mapper.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onValueChanged() {
        // Listeners are notified in the order they were added. Because the loop uses an index, a
        // listener added during notification is also called.
        for (int i = 0; i < listeners.size(); i++) {
            ((Mapper.Listener) listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {}
}
