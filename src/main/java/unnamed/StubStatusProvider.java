/*
 * Satisfies StatusProvider with every method throwing NullPointerException, so none of them may be
 * called.
 */
package unnamed;

public final class StubStatusProvider implements StatusProvider {
    @Override
    public final Status2 getStatus() {
        throw null;
    }

    @Override
    public final boolean isEnabled() {
        throw null;
    }

    @Override
    public final int getCode() {
        throw null;
    }
}
