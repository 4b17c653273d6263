/*
 * A javax.inject Provider that also exposes another Provider through getDelegate.
 */
package unnamed;

import javax.inject.Provider;

public interface DelegatingProvider<T> extends Provider<T> {
    Provider getDelegate();
}
