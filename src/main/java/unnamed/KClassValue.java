/*
 * Represents a class-literal constant and computes its type as KClass of the named class within a
 * given module. The value held is either a local class whose type is already known, or a normal
 * class given by class id and array depth. For a normal class, getType resolves the class across
 * module dependencies and wraps it in Array once per depth level. If the class cannot be found,
 * getType falls back to an error type. Both value kinds compare and hash on their single field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class KClassValue extends ConstantValue<KClassValue.Value> {

    /**
     * getType handles exactly these two nested subclasses and throws on any other subclass.
     */
    public static abstract class Value {

        public static final class LocalClass extends Value {
            /**
             * Used directly as the KClass type argument, with no lookup.
             */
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
                // Intrinsics.areEqual also treats two nulls as equal, so equality follows the
                // wrapped type alone.
                return Intrinsics.areEqual(this.type, ((LocalClass) obj).type);
            }

            @Override
            public final int hashCode() {
                // Uses the same field as equals, so equal values hash alike.
                return this.type.hashCode();
            }

            @Override
            public final String toString() {
                return "LocalClass(type=" + this.type + ')';
            }
        }

        public static final class NormalClass extends Value {
            /**
             * Carries the class id and array nestedness that getType resolves against the module.
             */
            public final ClassLiteralValue value;

            public NormalClass(ClassLiteralValue classLiteralValue) {
                this.value = classLiteralValue;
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
        // Empty attributes, so the resulting KClass type carries no annotations.
        TypeAttributes typeAttributes = TypeAttributes.Companion.getEmpty();
        KotlinBuiltIns moduleDescriptor2 = moduleDescriptor.getBuiltIns();
        moduleDescriptor2.getClass();
        // The outer class comes from the built-ins, so the result is KClass whichever branch
        // builds the argument.
        ClassDescriptor kClassDescriptor = moduleDescriptor2.getBuiltInClassByFqName(StandardNames.FqNames.kClass.toSafe());
        Value value = (Value) getValue();
        KotlinType kotlinType;
        if (value instanceof Value.LocalClass) {
            kotlinType = ((Value.LocalClass) value).type;
        } else {
            if (!(value instanceof Value.NormalClass)) {
                // Guards against a Value subclass other than LocalClass and NormalClass.
                throw new NoWhenBranchMatchedException();
            }
            ClassLiteralValue classLiteralValue = ((Value.NormalClass) value).value;
            ClassId classId2 = classLiteralValue.getClassId();
            ClassDescriptor classDescriptor2 = FindClassInModuleKt.findClassAcrossModuleDependencies(moduleDescriptor, classId2);
            // Array nestedness: 0 for a plain class, 2 for an array of arrays of that class.
            int arrayDepth = classLiteralValue.getArrayNestedness();
            if (classDescriptor2 == null) {
                ErrorTypeKind errorTypeKind = ErrorTypeKind.UNRESOLVED_KCLASS_CONSTANT_VALUE;
                String classIdString = classId2.toString();
                Intrinsics.checkNotNullExpressionValue(classIdString, "classId.toString()");
                // An unresolved class does not throw. It yields an error type that carries the
                // class id text and the depth.
                kotlinType = ErrorUtils.createErrorType(errorTypeKind, new String[]{classIdString, String.valueOf(arrayDepth)});
            } else {
                SimpleType defaultType = classDescriptor2.getDefaultType();
                Intrinsics.checkNotNullExpressionValue(defaultType, "descriptor.defaultType");
                // Type arguments become star projections, since a class literal names none; for
                // example, a two-parameter class gets two star arguments.
                KotlinType type = TypeUtilsKt.replaceArgumentsWithStarProjections(defaultType);
                // Wrap the class type once per array dimension
                for (int i = 0; i < arrayDepth; i++) {
                    type = moduleDescriptor.getBuiltIns().getArrayType(Variance.INVARIANT, type);
                }
                kotlinType = type;
            }
        }
        // The result is a non-null KClass type whose single argument is the type built above.
        return KotlinTypeFactory.simpleNotNullType(typeAttributes, kClassDescriptor, CollectionsKt.listOf(new TypeProjectionImpl(kotlinType)));
    }

    public KClassValue(ClassLiteralValue classLiteralValue) {
        super(new Value.NormalClass(classLiteralValue));
    }

    /**
     * Shorthand that builds the class literal from a class id and array depth i.
     */
    public KClassValue(ClassId classId2, int i) {
        super(new Value.NormalClass(new ClassLiteralValue(classId2, i)));
    }
}
