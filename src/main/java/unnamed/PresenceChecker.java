/*
 * Reports an int as present when DialogDismissAction.fromValue maps it to a nonzero value.
 */
package unnamed;

public final class PresenceChecker implements BoolMapper {
    public static final PresenceChecker instance = new PresenceChecker();

    @Override
    public final boolean isPresent(int i) {
        return DialogDismissAction.fromValue(i) != 0;
    }
}
