package unnamed;

/**
 * Keeps the given model unchanged; no checks, so null is accepted.
 */
public final class DelegateHolder extends AbstractBaseSelector {
    public final LocationDataModel delegate;

    public DelegateHolder(LocationDataModel locationDataModel) {
        this.delegate = locationDataModel;
    }
}
