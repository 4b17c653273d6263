package unnamed;

import java.util.concurrent.Executor;

public interface ListenerRegistry {

	void addListener(Executor executor, Callback2 updateListener);

	/**
	 * Removal takes the signal, not the listener that was passed to addListener.
	 */
	void removeListener(CompletionSignal listenerSignal);

	/** One event delivered to a listener. */
	interface Event {
		void invoke(Object listener);
	}
}
