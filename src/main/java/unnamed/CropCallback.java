package unnamed;

/**
 * Callback of a crop view; declares no members.
 */
public interface CropCallback {
}
