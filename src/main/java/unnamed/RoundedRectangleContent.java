/*
 * Builds the outline path of an animated rounded rectangle for a Lottie drawable. Position, size
 * and corner radius animations are registered with the layer and report back through
 * onValueChanged, which marks the cached path stale and invalidates the drawable. getPath rebuilds
 * the path only when it is stale. setContents collects ShapeContent of type 1 into pathGroup,
 * which is applied to each rebuilt path, and picks up a rounded-corners radius as a fallback.
 * addValueCallback lets callers override the three animated values.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.content.RoundedCornersContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectangleContent
        implements BaseKeyframeAnimation.AnimationListener, KeyPathElementContent, PathProvider {
    public final LottieDrawable lottieDrawable;
    /**
     * Reused and returned by every getPath call, so callers share one object that stays valid
     * until the next rebuild.
     */
    public final Path path = new Path();
    /**
     * Scratch bounds for each corner arc, set again before every arcTo.
     */
    public final RectF rect = new RectF();
    public final PathGroup pathGroup = new PathGroup(0);
    public final String name;
    public final boolean hidden;
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    /**
     * The same animation as the radius registered in the constructor, held as
     * FloatKeyframeAnimation so getFloatValue is available.
     */
    public final FloatKeyframeAnimation cornerRadius;
    /**
     * Set by setContents from a RoundedCornersContent and used only when this shape's own radius
     * is 0.
     */
    public BaseKeyframeAnimation<Float, Float> cornerRadiusAnimation = null;
    /**
     * False means the path must be rebuilt. It starts false so the first getPath builds the path.
     */
    public boolean isPathValid;

    public RoundedRectangleContent(LottieDrawable drawable, BaseLayer layer, RectangleShape roundedRect) {
        this.name = roundedRect.getName();
        this.hidden = roundedRect.isHidden();
        this.lottieDrawable = drawable;
        this.positionAnimation = roundedRect.getPosition().createAnimation();
        this.sizeAnimation = roundedRect.getSize().createAnimation();
        BaseKeyframeAnimation<Float, Float> radiusAnimation = roundedRect.getCornerRadius().createAnimation();
        // The cast throws ClassCastException if the corner radius animation is not a
        // FloatKeyframeAnimation.
        this.cornerRadius = (FloatKeyframeAnimation) radiusAnimation;
        // Registering each animation with the layer and listening to it ties path invalidation to
        // all three values.
        layer.addAnimation(this.positionAnimation);
        layer.addAnimation(this.sizeAnimation);
        layer.addAnimation(radiusAnimation);
        this.positionAnimation.addUpdateListener(this);
        this.sizeAnimation.addUpdateListener(this);
        radiusAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.isPathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int index = 0; index < ((ArrayList) contentsBefore).size(); ++index) {
            Content content = (Content) ((ArrayList) contentsBefore).get(index);
            // Only earlier contents are scanned and contentsAfter is ignored. A ShapeContent of
            // type 1 joins pathGroup and gets this as a listener, so its changes also mark the
            // path stale.
            if (content instanceof ShapeContent && ((ShapeContent) content).type == 1) {
                ((List) pathGroup.contents).add((ShapeContent) content);
                ((ShapeContent) content).addListener(this);
            } else {
                if (content instanceof RoundedCornersContent) {
                    RoundedCornersContent rectContent = (RoundedCornersContent) content;
                    // When several rounded-corner contents come before this one, the last one
                    // wins.
                    this.cornerRadiusAnimation = rectContent.getRoundedCorners();
                }
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final <T> void addValueCallback(T property, LottieValueCallback<T> valueCallback) {
        // Matched by identity against the LottieProperty constants, and any other property is
        // ignored.
        if (property == LottieProperty.RECTANGLE_SIZE) {
            this.sizeAnimation.setValueCallback((LottieValueCallback<PointF>) valueCallback);
        } else if (property == LottieProperty.POSITION) {
            this.positionAnimation.setValueCallback((LottieValueCallback<PointF>) valueCallback);
        } else if (property == LottieProperty.CORNER_RADIUS) {
            this.cornerRadius.setValueCallback((LottieValueCallback<Float>) valueCallback);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        float arcX;
        if (this.isPathValid) {
            return this.path;
        } else {
            this.path.reset();
            // A hidden shape yields an empty path, which is still cached as valid.
            if (this.hidden) {
                this.isPathValid = true;
                return this.path;
            } else {
                float radius;
                PointF size = this.sizeAnimation.getValue();
                float halfWidth = size.x / 2.0F;
                float halfHeight = size.y / 2.0F;
                if (cornerRadius == null) {
                    radius = 0.0F;
                } else {
                    radius = cornerRadius.getFloatValue();
                }
                // The fallback applies only when the shape's own radius is exactly 0, and is
                // capped at half the shorter side.
                if (radius == 0.0F && this.cornerRadiusAnimation != null) {
                    radius = Math.min(this.cornerRadiusAnimation.getValue().floatValue(), Math.min(halfWidth, halfHeight));
                }

                float minSide = Math.min(halfWidth, halfHeight);
                if (radius > minSide) {
                    // For example, a size of 100 by 40 with radius 30 gives halfWidth 50 and
                    // halfHeight 20, so the radius becomes 20 and the short sides turn into full
                    // semicircles.
                    radius = minSide;
                }

                PointF position = this.positionAnimation.getValue();
                // position is the rectangle's center. Drawing starts on the right edge just below
                // the top-right corner and runs clockwise on screen, where y grows downward.
                this.path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
                this.path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
                float vertDistance;
                if (radius > 0.0F) {
                    arcX = position.x + halfWidth;
                    vertDistance = position.y + halfHeight;
                    this.rect.set(arcX - radius * 2.0F, vertDistance - radius * 2.0F, arcX, vertDistance);
                    // With forceMoveTo false, arcTo joins the arc to the current point with a
                    // line. This arc sweeps 90 degrees from 0 around the bottom-right corner and
                    // ends on the bottom edge.
                    this.path.arcTo(this.rect, 0.0F, 90.0F, false);
                }

                this.path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
                if (radius > 0.0F) {
                    arcX = position.x - halfWidth;
                    vertDistance = position.y + halfHeight;
                    this.rect.set(arcX, vertDistance - radius * 2.0F, arcX + radius * 2.0F, vertDistance);
                    this.path.arcTo(this.rect, 90.0F, 90.0F, false);
                }

                this.path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
                if (radius > 0.0F) {
                    arcX = position.x - halfWidth;
                    vertDistance = position.y - halfHeight;
                    this.rect.set(arcX, vertDistance, arcX + radius * 2.0F, vertDistance + radius * 2.0F);
                    this.path.arcTo(this.rect, 180.0F, 90.0F, false);
                }

                this.path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
                if (radius > 0.0F) {
                    arcX = position.x + halfWidth;
                    vertDistance = position.y - halfHeight;
                    this.rect.set(arcX - radius * 2.0F, vertDistance, arcX, vertDistance + radius * 2.0F);
                    // The last arc, from 270 to 360 degrees, ends at the start point, so close
                    // adds no visible edge.
                    this.path.arcTo(this.rect, 270.0F, 90.0F, false);
                }

                this.path.close();
                this.pathGroup.apply(this.path);
                this.isPathValid = true;
                return this.path;
            }
        }

    }
}
