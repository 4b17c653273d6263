package unnamed;

import java.util.Objects;

/**
 * Type attribute that carries a set of annotations.
 */
public final class AnnotationsKey extends TypeAttribute<AnnotationsKey> {

    public final AnnotationSet annotations;

    public AnnotationsKey(AnnotationSet annotations) {
        this.annotations = annotations;
    }

    @Override
    // Combines the annotations of both attributes
    public final AnnotationsKey merge(TypeAttribute other) {
        // A null other returns this unchanged; an attribute of another type throws
        // ClassCastException.
        AnnotationsKey childKeyValue = (AnnotationsKey) other;
        if (childKeyValue == null) {
            return this;
        }
        return new AnnotationsKey(BottomBarHelper.combine(
            this.annotations,
            childKeyValue.annotations)
        );
    }

    @Override
    public final AnnotationsKey intersectWith(TypeAttribute other) {
        // Kept only when both carry equal annotation sets; any difference gives null.
        if (Objects.equals((AnnotationsKey) other, this)) {
            return this;
        }
        return null;
    }

    @Override
    public final Labeled<? extends AnnotationsKey> keyClass() {
        return ClassReferences.of(AnnotationsKey.class);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AnnotationsKey)) {
            return false;
        }
        return Objects.equals(((AnnotationsKey) other).annotations, this.annotations);
    }

    @Override
    public final int hashCode() {
        // Hashes the same field that equals compares.
        return annotations.hashCode();
    }

}
