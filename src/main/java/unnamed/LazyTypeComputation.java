package unnamed;

public final class LazyTypeComputation extends Lambda implements Function0 {
    public final ModuleDescriptor module;
    public final ProtoResolver resolver;
    public final SheetContract typeArguments;
    public final SheetContract typeTable;

    /**
     * The table comes before typeArguments in the argument list. Swapping them still compiles
     */
    public LazyTypeComputation(ModuleDescriptor moduleDescriptor, ProtoResolver protoResolver, SheetContract table, SheetContract typeArguments) {
        super(0);
        this.module = moduleDescriptor;
        this.resolver = protoResolver;
        this.typeTable = table;
        this.typeArguments = typeArguments;
    }

    /**
     * The type table is resolved on every call. No result is cached here
     */
    @Override
    public final Object invoke() {
        return TypeFactory.create(this.module, this.resolver.resolve(this.typeTable), this.typeArguments);
    }
}
