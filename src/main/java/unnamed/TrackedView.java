package unnamed;

/**
 * A view whose state is tracked; implemented by View subclasses.
 */
public interface TrackedView {
}
