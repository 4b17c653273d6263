package unnamed;

public interface Listener<T> extends ca0<T> {
    /**
     * Adds onEvent on top of the methods inherited from ca0.
     */
    void onEvent(qa0 source, q44 unit);
}
