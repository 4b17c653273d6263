package unnamed;

/**
 * Told when an animation starts, ends or is cancelled.
 */
public interface AnimatorStateHandler {
    void onStart();

    void onEnd();

    void onCancel();
}
