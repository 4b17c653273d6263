/*
 * A TopLevelBoolean subclass whose shouldRetry returns false for every throwable, whatever it is.
 */
package unnamed;

public final class NonRetryableSubscriber extends TopLevelBoolean {

    public NonRetryableSubscriber(TaskHandle parent) {
        super(parent);
    }

    @Override
    public final boolean shouldRetry(Throwable th) {
        return false;
    }
}
