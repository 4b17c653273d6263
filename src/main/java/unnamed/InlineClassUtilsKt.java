/*
 * Static helpers over Kotlin reflection descriptors that test whether a classifier, type or
 * property accessor belongs to an inline class, and that fetch such a class's underlying type.
 * Every check goes through ClassDescriptor.getValueClassRepresentation and accepts only an
 * InlineClassRepresentation, so any other representation, or none, counts as not inline.
 * isInlineClassType delegates to isInlineClassDescriptor, and isInlineClassProperty delegates to
 * isBackedByInlineField.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.InlineClassRepresentation;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueClassRepresentation;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
public final class InlineClassUtilsKt {
    static {
        ClassId.topLevel(new FqName("kotlin.jvm.JvmInline"));
    }

    /**
     * Returns true only for a ClassDescriptor whose representation is an InlineClassRepresentation.
     * Every other classifier gives false.
     */
    public static final boolean isInlineClassDescriptor(ClassifierDescriptor descriptor) {
        // The "<this>" label matches the receiver name of a Kotlin extension function, so a null
        // descriptor fails immediately.
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        if (!(descriptor instanceof ClassDescriptor)) {
            return false;
        }
        return ((ClassDescriptor) descriptor).getValueClassRepresentation() instanceof InlineClassRepresentation;
    }

    /**
     * True only when the property has no extension receiver, its containing declaration is an
     * inline class, and its name equals that class's underlying property name; for an inline class
     * wrapping a property named raw, raw gives true and every other member gives false.
     */
    public final static boolean isBackedByInlineField(VariableDescriptor property) {
        if (property.getExtensionReceiverParameter() == null) {
            DeclarationDescriptor container = property.getContainingDeclaration();
            ClassDescriptor configDescriptor = container instanceof ClassDescriptor ? (ClassDescriptor) container : null;
            // Stays null when the container is not a class or the class is not inline.
            Name underlyingName = null;
            if (configDescriptor != null) {
                ValueClassRepresentation<SimpleType> classRepresentation = configDescriptor.getValueClassRepresentation();
                InlineClassRepresentation representation = classRepresentation instanceof InlineClassRepresentation ? (InlineClassRepresentation) classRepresentation : null;
                if (representation != null) {
                    underlyingName = representation.getUnderlyingPropertyName();
                }
            }
            if (Intrinsics.areEqual(underlyingName, property.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only property accessors can pass; a plain function declared inside an inline class still
     * gives false.
     */
    public final static boolean isInlineClassProperty(FunctionDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        if (descriptor instanceof PropertyAccessorDescriptor) {
            PropertyDescriptor property = ((PropertyAccessorDescriptor) descriptor).getCorrespondingProperty();
            Intrinsics.checkNotNullExpressionValue(property, "correspondingProperty");
            if (isBackedByInlineField(property)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the type's classifier is not a class or the class is not inline; otherwise
     * it returns the type of the single wrapped property, cast to SimpleType.
     */
    public final static SimpleType getUnderlyingType(KotlinType type) {
        SimpleType underlyingType = null;
        Intrinsics.checkNotNullParameter(type, "<this>");
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        ClassDescriptor classDescriptor = classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : null;
        if (classDescriptor != null) {
            ValueClassRepresentation<SimpleType> classRepresentation = classDescriptor.getValueClassRepresentation();
            InlineClassRepresentation representation = classRepresentation instanceof InlineClassRepresentation ? (InlineClassRepresentation) classRepresentation : null;
            if (representation != null) {
                underlyingType = (SimpleType) representation.getUnderlyingType();
            }
        }
        return underlyingType;
    }

    public final static boolean isInlineClassType(KotlinType type) {
        boolean result;
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        // A type with no declaration descriptor counts as not inline instead of reaching the
        // descriptor check.
        if (classifier != null) {
            result = isInlineClassDescriptor(classifier);
        } else {
            result = false;
        }
        return result;
    }
}
