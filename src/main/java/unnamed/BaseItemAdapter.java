package unnamed;

/**
 * Base of item adapters, identified by their key.
 */
public abstract class BaseItemAdapter {
    public final ElementContext.Key<?> key;

    public BaseItemAdapter(ElementContext.Key<?> key) {
        this.key = key;
    }
}
