/*
 * Exposes a Class object through getClassType, alongside what HasClass declares.
 */
package unnamed;

public interface ClassProvider extends HasClass {
    Class<?> getClassType();
}
