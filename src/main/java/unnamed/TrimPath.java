/*
 * Lottie shape model describing a trim path: animatable start, end and offset values plus a name,
 * an index and a sequential flag, all fixed at construction. When a layer is built, it turns
 * itself into a ShapeContent for that layer and passes itself along.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class TrimPath implements ContentModel {
    public final String name;
    public final int index;

    public final AnimatableFloatValue end;

    public final AnimatableFloatValue offset;
    public final boolean sequential;

    public final AnimatableFloatValue start;

    @Override
    public final String toString() {
        // Only the three animatable values appear in the text; name, index and sequential are left
        // out.
        return "Trim Path: {start: " + this.start + ", end: " + this.end + ", offset: " + this.offset + "}";
    }

    public TrimPath(String str, int i, AnimatableFloatValue animatableFloatValue, AnimatableFloatValue animatableFloatValue2, AnimatableFloatValue animatableFloatValue3, boolean z) {
        this.name = str;
        this.index = i;
        this.start = animatableFloatValue;
        this.end = animatableFloatValue2;
        this.offset = animatableFloatValue3;
        this.sequential = z;
    }

    @Override
    public final Content toContent(LottieDrawable lottieDrawable, LottieComposition composition, BaseLayer layer) {
        return new ShapeContent(layer, this);
    }
}
