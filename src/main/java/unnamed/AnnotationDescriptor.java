package unnamed;

/** An annotation on a declaration. */
public interface AnnotationDescriptor {
    /** The annotation class's id, or null when it is not known. */
    ClassId getClassId();
}
