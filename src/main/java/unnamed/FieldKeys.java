package unnamed;

public final class FieldKeys {
    /**
     * Field names matched while reading JSON tokens, in this fixed order.
     */
    public static final JsonTokenReader.Options tokenKeys = JsonTokenReader.Options.of("nm", "c", "o", "tr", "hd");
}
