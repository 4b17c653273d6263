package unnamed;

/** Options that can be copied. */
public interface OptionsBase {
}
