package unnamed;

import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.utils.LottieValueAnimator;

import java.util.concurrent.Semaphore;

/**
 * A Lottie drawable that moves its composition layer to the animator's progress off the main
 * thread, guarded by its progress semaphore (LottieDrawable's progress update). TaskRunnable
 * kind 2 is that update.
 */
public interface AnimationProgressHost {
    Semaphore getSetProgressMutex();

    CompositionLayer getCompositionLayer();

    LottieValueAnimator getAnimator();
}
