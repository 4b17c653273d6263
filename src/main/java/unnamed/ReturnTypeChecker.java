package unnamed;

public abstract class ReturnTypeChecker implements TypeChecker {
    public final ba1<ModuleDescriptor2, KotlinTypeRef> expectedTypeGetter;
    public final String description;

    @Override
    public final String getFailureMessage(db1 functionDescriptor) {
        return TypeChecker.DefaultImpls.getFailureMessage(this, functionDescriptor);
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final boolean checkReturnType(db1 functionDescriptor) {
        bo1.f(functionDescriptor, "functionDescriptor");
        Object returnType = functionDescriptor.j();
        // The expected type is fetched from the function's own module on every check, so the
        // comparison is against that module's type, not a shared one.
        return bo1.a(returnType, this.expectedTypeGetter.invoke(DescriptorUtils2.getModule(functionDescriptor)));
    }

    public ReturnTypeChecker(String expectedType, ba1 expectedTypeGetter) {
        this.expectedTypeGetter = expectedTypeGetter;
        // Gives descriptions such as "must return Boolean".
        this.description = "must return ".concat(expectedType);
    }

    /**
     * Stateless, so the shared INSTANCE can serve every check.
     */
    public static final class BooleanReturnChecker extends ReturnTypeChecker {
        public static final BooleanReturnChecker INSTANCE = new BooleanReturnChecker();

        public BooleanReturnChecker() {
            super("Boolean", BooleanTypeLookup.INSTANCE);
        }
    }

    public static final class IntReturnChecker extends ReturnTypeChecker {
        public static final IntReturnChecker INSTANCE = new IntReturnChecker();

        public IntReturnChecker() {
            super("Int", IntTypeLookup.INSTANCE);
        }
    }

    public static final class UnitReturnChecker extends ReturnTypeChecker {
        public static final UnitReturnChecker INSTANCE = new UnitReturnChecker();

        public UnitReturnChecker() {
            super("Unit", UnitTypeLookup.INSTANCE);
        }
    }
}
