/*
 * Callable that loads a Lottie composition from a raw resource synchronously, so it can run off
 * the caller's thread. The view's flag m decides whether a cache key is built from the context and
 * resource id or null is passed instead.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    public final LottieAnimationView animationView;
    public final int resourceId;

    public LottieCompositionCallable(LottieAnimationView lottieAnimationView, int i) {
        this.animationView = lottieAnimationView;
        this.resourceId = i;
    }

    @Override
    public final Object call() {
        LottieAnimationView lottieAnimationView = this.animationView;
        boolean bl = lottieAnimationView.m;
        int n = this.resourceId;
        CompositionResult result;
        // with caching enabled the composition is loaded under a cache key for the resource
        if (bl) {
            Context context = lottieAnimationView.getContext();
            result = CompositionFactory.fromRawResSync(context, CompositionFactory.rawResCacheKey(context, n), n);
        } else {
            result = CompositionFactory.fromRawResSync(lottieAnimationView.getContext(), null, n);
        }
        // The view is only read here, never changed; the factory's result is returned as it is.
        return result;
    }
}
