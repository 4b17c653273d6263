/*
 * Closes the SelfType recursion by naming itself as its own type parameter.
 */
package unnamed;

public final class SelfTypedBuilder extends SelfType<SelfTypedBuilder> {
}
