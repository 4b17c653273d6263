/*
 * Empty class implementing Implementation, adding no members of its own.
 */
package unnamed;

public final class NoOpImplementation implements Implementation {
}
