package unnamed;

/**
 * The annotations of an element; declares no members.
 */
public interface AnnotationList {
}
