package unnamed;

import java.util.Map;

/**
 * Base of map entries.
 */
public abstract class BaseMapEntry<K, V> implements Map.Entry<K, V> {
}
