/*
 * Installs a built-ins module into a container exactly once when called: if the container's module
 * slot is still null it is filled and null is returned, otherwise an AssertionError names both
 * modules.
 */
package unnamed;

public final class BuiltinsModuleInitializer implements Producer {

    public final ModuleBuiltIns container;
    public final ValueSource module;

    public BuiltinsModuleInitializer(JvmModuleDescriptor container, ValueSource module) {
        this.container = container;
        this.module = module;
    }

    @Override
    public final Object call() {
        ModuleBuiltIns target = this.container;
        if (target.module == null) {
            target.module = this.module;
            return null;
        }
        throw new AssertionError("Built-ins module is already set: " + target.module + " (attempting to reset to " + this.module + ")");
    }
}
