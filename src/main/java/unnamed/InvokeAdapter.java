package unnamed;

public final class InvokeAdapter implements ba1 {
    public final ScopeHolder scope;

    public InvokeAdapter(ScopeHolder scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p0) {
        ((ScopeBuilder) p0).bind(this.scope.outer);
        // The builder is bound to outer before the provider is read.
        return this.scope.outer.provider.get();
    }
}
