package unnamed;

public final class ConsumerAdapter implements Dispatcher.ResultCallback {

    /**
     * Ignores all of its constructor arguments.
     */
    public ConsumerAdapter(int n, long value, EventListener2.Event event) {
    }

    @Override
    public final void invoke(Object obj) {
        ((EventListener2) obj).getClass();
    }

}
