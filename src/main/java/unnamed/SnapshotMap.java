/*
 * Mutable map type, marked mutable for Kotlin, that can also produce a snapshot.
 */
package unnamed;

import java.util.Map;

public interface SnapshotMap<K, V> extends Map<K, V>, kotlin.jvm.internal.markers.KMutableMap {
    Object snapshot();
}
