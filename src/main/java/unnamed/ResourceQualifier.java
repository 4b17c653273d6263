/*
 * Immutable holder of a lower bound, an upper bound and a predicate on Resources, all set once by
 * the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.res.Resources;

public final class ResourceQualifier {
    public final int lowerBound;
    public final Function1<Resources, Boolean> predicate;
    public final int upperBound;

    static {
        new Companion();
    }

    public static final class Companion {
    }

    public ResourceQualifier(int i, int i2, Function1 function1) {
        this.lowerBound = i;
        this.upperBound = i2;
        this.predicate = function1;
    }
}
