package unnamed;

/** A module: the unit whose declarations and built-ins the descriptors resolve against. */
public interface ModuleDescriptor {
    ModuleBuiltIns getBuiltIns();
}
