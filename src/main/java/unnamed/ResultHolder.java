/*
 * Abstract accessors for a result's code, metadata and typed body.
 */
package unnamed;

public abstract class ResultHolder<T> {
    public abstract Integer getCode();

    public abstract ResultMetadata getMetadata();

    public abstract T getBody();
}
