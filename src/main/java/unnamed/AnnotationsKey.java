/*
 * Wraps an Annotations value as a Kotlin type attribute, so annotations travel with a type. add
 * merges two attributes by composing their annotations, and intersect keeps this attribute only
 * when the other one is equal. Equality and hashing use the wrapped annotations alone, so two keys
 * with equal annotations can stand in for each other.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsKt;
import kotlin.reflect.jvm.internal.impl.types.TypeAttribute;

/**
 * Type attribute that carries a set of annotations.
 */
public final class AnnotationsKey extends TypeAttribute<AnnotationsKey> {

    public final Annotations annotations;

    public AnnotationsKey(Annotations annotations) {
        this.annotations = annotations;
    }

    @Override
    // Combines the annotations of both attributes
    public final AnnotationsKey add(AnnotationsKey other) {
        AnnotationsKey childKeyValue = (AnnotationsKey) other;
        // A null other leaves this attribute as it is instead of building a new one.
        if (childKeyValue == null) {
            return this;
        }
        return new AnnotationsKey(AnnotationsKt.composeAnnotations(
            this.annotations,
            childKeyValue.annotations)
        );
    }

    @Override
    public final AnnotationsKey intersect(AnnotationsKey other) {
        // Equality here is the annotations-based equals below; attributes that differ intersect to
        // null, meaning no attribute.
        if (Objects.equals((AnnotationsKey) other, this)) {
            return this;
        }
        return null;
    }

    @Override
    public final KClass<? extends AnnotationsKey> getKey() {
        return Reflection.getOrCreateKotlinClass(AnnotationsKey.class);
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
        return annotations.hashCode();
    }

}
