/*
 * Keyframe animation with no keyframes whose value always comes from its value provider, which
 * receives the fixed value as both start and end and the current progress in every progress slot.
 * valueAt ignores its keyframe and returns the same result.
 */
package unnamed;

import java.util.Collections;

public final class StaticValueKeyframe<K, A> extends ValueAnimationBase<K, A> {
    public final A fixedValue;

    public StaticValueKeyframe(ValueProvider valueProvider, A a) {
        super(Collections.emptyList());
        setValueProvider(valueProvider);
        this.fixedValue = a;
    }

    @Override
    public final float endProgress() {
        // Reports 1 as the end progress even though the keyframe list passed to the base class is
        // empty.
        return 1.0f;
    }

    @Override
    public final A value() {
        return (A) this.valueProvider.resolve(0.0f, 0.0f, this.fixedValue, this.fixedValue, this.progress, this.progress, this.progress);
    }

    @Override
    public final A valueAt(KeyframeData<K> keyframe, float f) {
        return value();
    }

    @Override
    public final void notifyChanged() {
        // Listeners are notified only once a value provider is set.
        if (this.valueProvider != null) {
            super.notifyChanged();
        }
    }

    @Override
    public final void setProgress(float f) {
        // Stores progress without calling notifyChanged; the next value() call passes the new
        // progress to the provider.
        this.progress = f;
    }
}
