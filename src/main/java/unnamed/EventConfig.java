/*
 * Abstract accessors for a TransportContext, a byte-array Mapper, a backend name, an EncodingName
 * and an Event, with the values supplied by subclasses.
 */
package unnamed;

public abstract class EventConfig {
    public abstract com.google.android.datatransport.runtime.TransportContext getEncoder();

    public abstract Mapper<?, byte[]> getTransformer();

    public abstract String getBackendName();

    public abstract EncodingName getClock();

    public abstract com.google.android.datatransport.Event<?> getEventStore();
}
