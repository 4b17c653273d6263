/*
 * Exposes an object's annotations as an AnnotationList through a single getter.
 */
package unnamed;

public interface Annotated {
    AnnotationList getAnnotations();
}
