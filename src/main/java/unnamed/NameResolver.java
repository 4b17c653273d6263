/*
 * Maps a pair of strings to a resolved name string.
 */
package unnamed;

public interface NameResolver {
    String resolveName(String str, String str2);
}
