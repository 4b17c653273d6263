package unnamed;

/** The placeholder source used while the real one is unavailable: it keeps no listeners. */
public final class DisabledListenerSource implements DeferredListenerProxy.Source {
    @Override
    public void addListener(SourceListener listener) {
    }
}
