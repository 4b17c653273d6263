/*
 * Supplies a one-argument function through getRenderState.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface StateProvider {
    Function1 getRenderState();
}
