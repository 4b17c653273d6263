/*
 * An IllegalArgumentException whose message gives an index and a second count, e.g. "Unpaired
 * surrogate at index 3 of 10".
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super("Unpaired surrogate at index " + i + " of " + i2);
    }
}
