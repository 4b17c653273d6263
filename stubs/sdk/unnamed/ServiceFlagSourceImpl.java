// Stand-in for the measurement flag group that ServiceSupplierHolder builds once (one of Play services'
// obfuscated groups, not identifiable).
package unnamed;

public final class ServiceFlagSourceImpl implements ServiceFlagSource {
    /** The group's flag is not known, so there is no value to read; the caller ignores the result anyway. */
    @Override
    public void fetch() {
    }
}
