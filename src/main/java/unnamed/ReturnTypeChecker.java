/*
 * Checks whether a function descriptor's return type equals an expected built-in type. Each
 * subclass pairs a type name, used for the description, with a lookup function. The lookup fetches
 * the expected type from the descriptor's own built-ins, and check compares the two types by
 * equality. The three subclasses expose singletons for Boolean, Int and Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.util.Check;

public abstract class ReturnTypeChecker implements Check {
    public final Function1<KotlinBuiltIns, KotlinType> expectedTypeGetter;
    public final String description;

    @Override
    public final String invoke(FunctionDescriptor functionDescriptor) {
        return Check.DefaultImpls.invoke(this, functionDescriptor);
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final boolean check(FunctionDescriptor functionDescriptor) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        Object returnType = functionDescriptor.getReturnType();
        // The expected type comes from the same descriptor's built-ins, so both sides belong to
        // one module; areEqual also accepts a null return type and then yields false.
        return Intrinsics.areEqual(returnType, this.expectedTypeGetter.invoke(DescriptorUtilsKt.getBuiltIns(functionDescriptor)));
    }

    public ReturnTypeChecker(String expectedType, Function1 expectedTypeGetter) {
        this.expectedTypeGetter = expectedTypeGetter;
        // For example, "Int" gives the description "must return Int".
        this.description = "must return ".concat(expectedType);
    }

    /**
     * Checks for a Boolean return type through BooleanTypeLookup.
     */
    public static final class BooleanReturnChecker extends ReturnTypeChecker {
        public static final BooleanReturnChecker INSTANCE = new BooleanReturnChecker();

        public BooleanReturnChecker() {
            super("Boolean", BooleanTypeLookup.INSTANCE);
        }
    }

    /**
     * Checks for an Int return type through IntTypeLookup.
     */
    public static final class IntReturnChecker extends ReturnTypeChecker {
        public static final IntReturnChecker INSTANCE = new IntReturnChecker();

        public IntReturnChecker() {
            super("Int", IntTypeLookup.INSTANCE);
        }
    }

    /**
     * Checks for a Unit return type through UnitTypeLookup.
     */
    public static final class UnitReturnChecker extends ReturnTypeChecker {
        public static final UnitReturnChecker INSTANCE = new UnitReturnChecker();

        public UnitReturnChecker() {
            super("Unit", UnitTypeLookup.INSTANCE);
        }
    }
}
