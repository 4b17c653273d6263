package unnamed;

/** Receives what a deferred source reports once it is available. */
public interface SourceListener {
}
