package unnamed;

/** Marker role of a component provider. */
public interface ProviderNode {
}
