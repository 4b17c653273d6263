/*
 * Creates its own StateSource and keeps references to that source's two LiveData objects, so
 * observers of primary and secondary see whatever the source sets.
 */
package unnamed;

public final class StateHolder extends BaseComponent {
    public final StateSource source;
    public final androidx.lifecycle.MutableLiveData primary;
    public final androidx.lifecycle.MutableLiveData secondary;

    public StateHolder() {
        super();
        this.source = new StateSource();
        this.primary = source.primaryState;
        this.secondary = source.secondaryState;
    }

}
