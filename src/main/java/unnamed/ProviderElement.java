package unnamed;

/** The provider role that hands out the provided value. */
public interface ProviderElement {
    Object get();
}
