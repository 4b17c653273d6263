package unnamed;

public interface StateProvider {
    /**
     * Returns the function used for render state.
     */
    Function1 getRenderState();
}
