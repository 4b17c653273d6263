package unnamed;

public final class IntTypeLookup extends ay1 implements ba1 {
    public static final IntTypeLookup INSTANCE = new IntTypeLookup();

    @Override
    public final Object invoke(Object o) {
        return invoke((ModuleDescriptor2) o);
    }

    public final KotlinTypeBase invoke(ModuleDescriptor2 $this$null) {
        bo1.f($this$null, "$this$null");
        KotlinTypeBase lookup = $this$null.getPrimitiveType(zv2.INT);
        // Never returns null: a missing type is reported with code 58, then a NullPointerException
        // is thrown.
        if (lookup == null) {
            ModuleDescriptor2.reportNull(58);
            throw null;
        }
        return lookup;
    }

    public IntTypeLookup() {
        super(1);
    }

}
