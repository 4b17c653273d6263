package unnamed;

/** The JVM built-ins customizer: holds the module the built-in classes resolve in. */
public class ClassOwner {
    /** Whether a JDK member shows on a built-in class. */
    public enum Visibility {
        HIDDEN,
        VISIBLE,
        NOT_CONSIDERED,
        DROP
    }

    public final ModuleDescriptor moduleDescriptor;

    public ClassOwner(ModuleDescriptor moduleDescriptor) {
        this.moduleDescriptor = moduleDescriptor;
    }
}
