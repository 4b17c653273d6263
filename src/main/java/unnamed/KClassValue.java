package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

/**
 * KClass constant. The value is either a LocalClass that already holds its KotlinType or a
 * NormalClass that names a class id plus an array depth.
 */
public final class KClassValue extends ConstantTypeProvider<KClassValue.Value> {

    public static abstract class Value {

        public static final class LocalClass extends Value {
            public final KotlinType type;

            public LocalClass(KotlinType kotlinType) {
                this.type = kotlinType;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof LocalClass)) {
                    return false;
                }
                return Intrinsics.areEqual(this.type, ((LocalClass) obj).type);
            }

            @Override
            public final int hashCode() {
                // Hashes only the type, matching equals, which compares only the type.
                return this.type.hashCode();
            }

            @Override
            public final String toString() {
                return "LocalClass(type=" + this.type + ')';
            }
        }

        public static final class NormalClass extends Value {
            public final ArrayTypeKey value;

            public NormalClass(ArrayTypeKey arrayTypeKey) {
                this.value = arrayTypeKey;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof NormalClass)) {
                    return false;
                }
                return Intrinsics.areEqual(this.value, ((NormalClass) obj).value);
            }

            @Override
            public final int hashCode() {
                return this.value.hashCode();
            }

            @Override
            public final String toString() {
                return "NormalClass(value=" + this.value + ')';
            }
        }
    }

    public KClassValue(Value.LocalClass localClass) {
        super(localClass);
    }

    @Override
    public final KotlinType getType(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        TypeAttributes.Companion.getClass();
        TypeAttributes typeAttributes = TypeAttributes.EMPTY;
        ModuleDescriptor2 moduleDescriptor2 = moduleDescriptor.getBuiltIns();
        moduleDescriptor2.getClass();
        ClassDescriptor2 kClassDescriptor = moduleDescriptor2.getBuiltInClass(BuiltInNames.Names.kClass.toUnsafe());
        Value value = (Value) this.value;
        KotlinType kotlinType;
        if (value instanceof Value.LocalClass) {
            kotlinType = ((Value.LocalClass) value).type;
        } else {
            if (!(value instanceof Value.NormalClass)) {
                // Value has just these two subclasses here. Any other subclass ends in this throw.
                throw new NoWhenBranchMatchedException();
            }
            ArrayTypeKey arrayTypeKey = ((Value.NormalClass) value).value;
            ClassId2 classId2 = arrayTypeKey.classId;
            ClassDescriptor2 classDescriptor2 = ClassLookup.findClass(moduleDescriptor, classId2);
            int arrayDepth = arrayTypeKey.arrayDepth;
            // A class id the module cannot resolve yields an error type that carries the id text
            // and the depth, not null or an exception.
            if (classDescriptor2 == null) {
                ErrorTypeKind errorTypeKind = ErrorTypeKind.UNRESOLVED_KCLASS_CONSTANT_VALUE;
                String classIdString = classId2.toString();
                Intrinsics.checkNotNullExpressionValue(classIdString, "classId.toString()");
                kotlinType = ErrorTypes.createErrorType(errorTypeKind, new String[]{classIdString, String.valueOf(arrayDepth)});
            } else {
                KotlinTypeBase defaultType = classDescriptor2.getDefaultType();
                Intrinsics.checkNotNullExpressionValue(defaultType, "descriptor.defaultType");
                ConcreteType type = CollectionUtils2.toConcreteType(defaultType);
                // Wrap the class type once per array dimension
                for (int i = 0; i < arrayDepth; i++) {
                    // For example, depth 2 on class Foo gives Array<Array<Foo>>. Depth 0 keeps the
                    // plain default type.
                    type = moduleDescriptor.getBuiltIns().getArrayType(type);
                }
                kotlinType = type;
            }
        }
        // The result is always KClass<T> with empty attributes, where T is the type built above or
        // the error type.
        return TypeFactory.createSimpleType(typeAttributes, kClassDescriptor, CollectionUtils2.listOf(new TypeArgumentImpl(kotlinType)));
    }

    public KClassValue(ArrayTypeKey arrayTypeKey) {
        super(new Value.NormalClass(arrayTypeKey));
    }

    /**
     * The int is the array depth, so 0 means the class itself.
     */
    public KClassValue(ClassId2 classId2, int i) {
        super(new Value.NormalClass(new ArrayTypeKey(classId2, i)));
    }
}
