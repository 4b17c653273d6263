package unnamed;

/**
 * Handed back for a listener added to a ListenerRegistry; passing it to removeListener takes that
 * listener off again.
 */
public interface CompletionSignal {
}
