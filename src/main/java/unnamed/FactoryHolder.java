package unnamed;

/**
 * Holds one factory listener, fixed at construction.
 */
public final class FactoryHolder extends HolderBase {
    public final MapDelegateWrapper.OnFinishedListener factory;

    public FactoryHolder(MapDelegateWrapper.OnFinishedListener factory) {
        this.factory = factory;
    }
}
