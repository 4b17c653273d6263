package unnamed;

public final class UnitTypeLookup extends ay1 implements ba1 {
    public static final UnitTypeLookup INSTANCE = new UnitTypeLookup();

    @Override
    public final Object invoke(Object o) {
        return invoke((ModuleDescriptor2) o);
    }

    public final KotlinTypeBase invoke(ModuleDescriptor2 $this$null) {
        bo1.f($this$null, "$this$null");
        // Unit comes from its own getter, not from the primitive-type lookup the Boolean and Int
        // checks use.
        KotlinTypeBase unitType = $this$null.getUnitType();
        bo1.e(unitType, "unitType");
        return unitType;
    }

    public UnitTypeLookup() {
        super(1);
    }

}
