package unnamed;

/**
 * A message field parsed only when first read; modified tells that it was set since.
 */
public class LazyFieldBase {
    public volatile MessageLite value;
    public volatile boolean modified;
}
