/*
 * Constructing one creates a set over a WeakHashMap, whose keys are held weakly.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public final class WeakSetFactory {
  public WeakSetFactory() {
    Collections.newSetFromMap(new WeakHashMap<>());
  }
}
