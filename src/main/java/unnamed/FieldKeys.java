/*
 * Holds a prebuilt option set of five names so a Lottie JsonReader can match these field names by
 * index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class FieldKeys {
    public static final JsonReader.Options tokenKeys = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
