package unnamed;

public final class FontColumns {
    /**
     * Four keys, in this order. The names are used exactly as given.
     */
    public static final ColumnSchema.ColumnSchemaBuilder FONT_COLUMNS = ColumnSchema.ColumnSchemaBuilder.of("fFamily", "fName", "fStyle", "ascent");
}
