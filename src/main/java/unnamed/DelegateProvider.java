package unnamed;

import javax.inject.Provider;

/**
 * The provider a SingletonProvider delegates to.
 */
public interface DelegateProvider<T> extends Provider<T> {
}
