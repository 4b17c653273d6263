package unnamed;

public final class BooleanTypeLookup extends ay1 implements ba1 {
    public static final BooleanTypeLookup INSTANCE = new BooleanTypeLookup();

    @Override
    public final Object invoke(Object o) {
        return invoke((ModuleDescriptor2) o);
    }

    public final KotlinTypeBase invoke(ModuleDescriptor2 $this$null) {
        bo1.f($this$null, "$this$null");
        KotlinTypeBase lookup = $this$null.getPrimitiveType(zv2.BOOLEAN);
        // Never returns null: a missing type is reported with code 63, and if reporting returns,
        // throw null raises a NullPointerException.
        if (lookup == null) {
            ModuleDescriptor2.reportNull(63);
            throw null;
        }
        return lookup;
    }

    public BooleanTypeLookup() {
        super(1);
    }

}
