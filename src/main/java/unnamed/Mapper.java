/*
 * A single function that maps a value of type T to a value of type U.
 */
package unnamed;

public interface Mapper<T, U> {
    U apply(T t_key);
}
