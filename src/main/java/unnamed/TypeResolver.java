package unnamed;

/** Resolves types, e.g. by substitution. */
public interface TypeResolver {
}
