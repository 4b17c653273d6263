package unnamed;

/**
 * A config read from a parcel: an int value and a flag.
 */
public final class ParsedConfig {
    public final int value;
    public final boolean flag;

    public ParsedConfig(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
