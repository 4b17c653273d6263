/*
 * Base for Glide targets whose onDestroy does nothing and cannot be overridden; subclasses supply
 * the rest of Target.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class DeprecatedTarget<Z> implements Target<Z> {
    @Override
    public final void onDestroy() {
    }
}
