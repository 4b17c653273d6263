/*
 * Deprecated empty subclass of LegacyBase; it declares no members or behaviour of its own.
 */
package unnamed;

@Deprecated
public final class LegacyProjectAdapter extends LegacyBase {
}
