/*
 * Builds a new ClassOwner on each call to b(), from the builtins container's module, the stored
 * scope and a JvmBuiltinsLazy wrapping the same container.
 */
package unnamed;

public final class BuiltInsFactory extends ay1 implements z91 {
    public final JvmBuiltins container;
    public final ModuleScope scope;

    public BuiltInsFactory(JvmBuiltins container, ModuleScopeImpl scope) {
        super(0);
        this.container = container;
        this.scope = scope;
    }

    @Override
    public final Object b() {
        return new ClassOwner(this.container.getModule(), this.scope, new JvmBuiltinsLazy(this.container));
    }
}
