package unnamed;

public interface StateHolderSource<S> extends ThreadContextElement<S> {
    public abstract ContextElement getStateMachine();
    /**
     * copyState must return a source with the same state type S.
     */
    public abstract StateHolderSource<S> copyState();
}
