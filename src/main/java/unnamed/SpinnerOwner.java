package unnamed;

/**
 * Owns a spinner and keeps the position selected in it.
 */
public abstract class SpinnerOwner {
    public int selectedPosition;
}
