/*
 * Turns a KClass callback into a BaseRequest by reading its class type through ClassProvider,
 * alongside name and analytics id.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class ContextualRequest extends BaseRequest {
    public ContextualRequest(KClass callback, String name, String analyticsId) {
        super(((ClassProvider) callback).getClassType(), name, analyticsId, !(callback instanceof KClass) ? 1 : 0);
    }
}
