/*
 * Supplies a timestamp as a long on demand.
 */
package unnamed;

public interface TimestampProvider {
    long getTimestamp();
}
