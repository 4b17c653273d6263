/*
 * Declares one conversion from a Lottie layer, with its drawable and composition, into drawable
 * Content.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface SessionFactory {
    Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer);
}
