package unnamed;

/** A declaration described by its source. */
public interface Descriptor {
}
