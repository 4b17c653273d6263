/*
 * Exposes a Status2, an enabled flag and an integer code.
 */
package unnamed;

public interface StatusProvider {
    Status2 getStatus();

    boolean isEnabled();

    int getCode();
}
