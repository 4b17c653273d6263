package unnamed;

/**
 * A version made of int components, such as 1.0.7.
 */
public abstract class VersionBase {
    public final int[] numbers;

    public VersionBase(int... numbers) {
        this.numbers = numbers;
    }
}
