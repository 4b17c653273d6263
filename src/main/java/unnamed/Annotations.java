package unnamed;

import java.util.Collection;

/** The annotations of a declaration. */
public interface Annotations {
    Collection<? extends AnnotationDescriptor> getAnnotations();

    AnnotationDescriptor findAnnotation(FqName fqName);
}
