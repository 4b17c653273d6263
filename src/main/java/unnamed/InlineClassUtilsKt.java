package unnamed;

import kotlin.jvm.internal.Intrinsics;
/**
 * Helpers that detect inline classes from their descriptors.
 */
public final class InlineClassUtilsKt {
    static {
        // Builds the class id for the JvmInline annotation and discards the result.
        ClassId2.topLevel(new FqName("kotlin.jvm.JvmInline"));
    }

    /**
     * Returns true only for a ClassDescriptor2 whose representation is an InlineRepresentation.
     * Every other classifier gives false.
     */
    public static final boolean isInlineClassDescriptor(ClassifierDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        if (!(descriptor instanceof ClassDescriptor2)) {
            return false;
        }
        return ((ClassDescriptor2) descriptor).getInlineClassRepresentation() instanceof InlineRepresentation;
    }

    /**
     * Returns true only for a property with no receiver whose name equals the underlying property
     * name of its containing inline class. Extension properties always give false.
     */
    public final static boolean isBackedByInlineField(FieldAccessor property) {
        if (property.getReceiverParameter() == null) {
            ClassifierDescriptor container = property.getContainingDeclaration();
            ClassDescriptor2 configDescriptor = container instanceof ClassDescriptor2 ? (ClassDescriptor2) container : null;
            Name underlyingName = null;
            if (configDescriptor != null) {
                int classInit = DescriptorUtils.CLASS_INIT;
                ClassRepresentation<KotlinTypeBase> classRepresentation = configDescriptor.getInlineClassRepresentation();
                InlineRepresentation representation = classRepresentation instanceof InlineRepresentation ? (InlineRepresentation) classRepresentation : null;
                if (representation != null) {
                    underlyingName = representation.underlyingPropertyName;
                }
            }
            // underlyingName stays null when the container is not an inline class, so this test
            // fails for any non-null property name.
            if (Intrinsics.areEqual(underlyingName, property.getName())) {
                return true;
            }
        }
        return false;
    }

    public final static boolean isInlineClassProperty(FunctionDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        if (descriptor instanceof PropertyAccessor) {
            TypeDescriptor property = ((PropertyAccessor) descriptor).getCorrespondingProperty();
            Intrinsics.checkNotNullExpressionValue(property, "correspondingProperty");
            if (isBackedByInlineField(property)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the type's classifier is not an inline class.
     */
    public final static KotlinTypeBase getUnderlyingType(KotlinType type) {
        KotlinTypeBase underlyingType = null;
        Intrinsics.checkNotNullParameter(type, "<this>");
        TypeAliasDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        ClassDescriptor2 classDescriptor = classifier instanceof ClassDescriptor2 ? (ClassDescriptor2) classifier : null;
        if (classDescriptor != null) {
            int classInit = DescriptorUtils.CLASS_INIT;
            ClassRepresentation<KotlinTypeBase> classRepresentation = classDescriptor.getInlineClassRepresentation();
            InlineRepresentation representation = classRepresentation instanceof InlineRepresentation ? (InlineRepresentation) classRepresentation : null;
            if (representation != null) {
                underlyingType = (KotlinTypeBase) representation.underlyingType;
            }
        }
        return underlyingType;
    }

    public final static boolean isInlineClassType(KotlinType type) {
        boolean result;
        // A type with no declaration descriptor counts as not inline.
        TypeAliasDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        if (classifier != null) {
            result = isInlineClassDescriptor(classifier);
        } else {
            result = false;
        }
        return result;
    }
}
