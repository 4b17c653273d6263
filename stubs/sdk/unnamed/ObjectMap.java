// Stand-in for a library map type that SerializedThrowable's second constructor (an R8-merged pool, not
// identifiable) fills its fields with; no served library declares it under this name.
package unnamed;

import java.util.HashMap;

public final class ObjectMap extends HashMap<Object, Object> {
}
