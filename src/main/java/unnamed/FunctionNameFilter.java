package unnamed;

public final class FunctionNameFilter extends ay1 implements ba1 {
    public static final FunctionNameFilter INSTANCE = new FunctionNameFilter();

    public FunctionNameFilter() {
        super(1);
    }

    /**
     * Returns TRUE only for db1 descriptors whose pk.j value is contained in sn3.g. Everything
     * else returns FALSE.
     */
    @Override
    public final Object invoke(Object obj) {
        ix declarationDescriptor = (ix) obj;
        bo1.f(declarationDescriptor, "it");
        if (declarationDescriptor instanceof db1) {
            int ignored = ut.m;
            if (g40.N0(sn3.g, pk.j(declarationDescriptor))) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
