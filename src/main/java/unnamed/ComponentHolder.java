/*
 * Interface exposing a Name-keyed map of ConstantTypeProvider instances and three further
 * components.
 */
package unnamed;

import java.util.Map;

public interface ComponentHolder {
    Map<Name, ConstantTypeProvider<?>> getTypeAdapters();

    SourceElement getSessionStore();

    ClassTypeName getConfigStore();

    Marker getNetworkClient();
}
