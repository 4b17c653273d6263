package unnamed;

/** A type as the descriptors see it. */
public abstract class KotlinType {
}
