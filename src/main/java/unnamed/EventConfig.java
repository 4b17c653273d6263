package unnamed;

/**
 * Holds no state; subclasses supply each part.
 */
public abstract class EventConfig {
    public abstract Encoder getEncoder();

    public abstract Mapper<?, byte[]> getTransformer();

    public abstract String getBackendName();

    public abstract EncodingName getClock();

    public abstract ResultHolder<?> getEventStore();
}
