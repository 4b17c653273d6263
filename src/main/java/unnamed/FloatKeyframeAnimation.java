/*
 * Produces a float value between keyframes. The base animation supplies the current keyframe and
 * the eased progress. A value callback, if one is set, may supply the result; otherwise the value
 * is interpolated between the cached start and end floats.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class FloatKeyframeAnimation extends BaseKeyframeAnimation {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float progress) {
        return getFloatValue(keyframe, progress);
    }

    public final float getCurrentValue() {
        return getFloatValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public final float getFloatValue(Keyframe<Float> keyframe, float progress) {
        // Both ends are required, and a keyframe with either end null fails as soon as it is
        // evaluated, even when a callback is set.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (valueCallback != null) {
            Float value = (Float) valueCallback.getValue(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, progress, getLinearProgress(), this.progress);
            // A callback that returns null falls through to normal interpolation.
            if (value != null) {
                return value;
            }
        }
        // -3.9876458E06F marks a cached float that is not filled in yet
        if (keyframe.startValueFloat == -3.9876458E06F) {
            // The value is unboxed once and cached on the keyframe, so later frames reuse the
            // float.
            keyframe.startValueFloat = keyframe.startValue;
        }
        float startValue = keyframe.startValueFloat;
        if (keyframe.endValueFloat == -3.9876458E06F) {
            keyframe.endValueFloat = keyframe.endValue.floatValue();
        }
        float endValue = keyframe.endValueFloat;
        PointF point = GeometryHelpers.tempPoint;
        return MathHelpers.lerp(startValue, endValue, progress, startValue);
    }
}
