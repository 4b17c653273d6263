/*
 * Precomputed font JSON key names, matched by their position.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class FontColumns {
    public static final JsonReader.Options FONT_COLUMNS = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
