package unnamed;

/**
 * An action held back until its owner is ready; RunnableDispatcher kind 1 runs it.
 */
public interface PendingAction {
    void execute();
}
