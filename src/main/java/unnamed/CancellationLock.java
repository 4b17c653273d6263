/*
 * Has no fields or methods, so an instance carries nothing but its own identity.
 */
package unnamed;

public final class CancellationLock {
}
