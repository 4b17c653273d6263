/*
 * A Descriptor that also exposes a KotlinType through getSource.
 */
package unnamed;

public interface Source2 extends Descriptor {
    KotlinType getSource();
}
