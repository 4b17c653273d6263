/*
 * Supplies the JvmBuiltins instance once: b() takes the provider stored in builtins.f, calls it
 * and clears the field.
 */
package unnamed;

public final class JvmBuiltinsLazy extends ay1 implements z91 {

    public final et1 builtins;

    public JvmBuiltinsLazy(et1 jvmBuiltins) {
        super(0);
        this.builtins = jvmBuiltins;
    }

    @Override
    public final Object b() {
        et1 jvmBuiltins = this.builtins;
        z91<et1.a> instanceProvider = jvmBuiltins.f;
        if (instanceProvider != null) {
            et1.a instance = instanceProvider.b();
            // After clearing, any second call throws the AssertionError below.
            jvmBuiltins.f = null;
            return instance;
        }
        throw new AssertionError("JvmBuiltins instance has not been initialized properly");
    }
}
