/*
 * Wraps a class loader as a map key without keeping the loader alive. Equality compares the
 * currently referenced loaders by identity.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {
  public final WeakReference<ClassLoader> loaderRef;
  public final int loaderHash;

  public ClassLoaderKey(ClassLoader loader) {
    this.loaderRef = new WeakReference<>(loader);
    // Taken once, so the hash stays the same after the loader is collected and the reference is
    // cleared.
    this.loaderHash = System.identityHashCode(loader);
  }

  @Override
  public final boolean equals(Object other) {
    boolean result;
    if (other instanceof ClassLoaderKey) {
      ClassLoaderKey key = (ClassLoaderKey)other;
      if (this.loaderRef.get() == key.loaderRef.get()) {
        result = true;
        return result;
      }
    }

    result = false;
    return result;
  }

  @Override
  public final int hashCode() {
    return this.loaderHash;
  }

  @Override
  public final String toString() {
    ClassLoader loader = this.loaderRef.get();
    if (loader != null) {
      String text = loader.toString();
      if (text != null) {
        return text;
      }
    }

    return "<null>";
  }
}
