/*
 * Gathers unrelated static helpers with two interface methods. Most helpers turn small integer
 * codes into fixed strings: scopeMessage throws for codes outside 1 to 10, while stateName,
 * anchorName, changeTypeName and resultCodeName return the literal text "null" for unknown codes.
 * Other helpers fill a HashMap with four entries, chain strings into a StringBuilder, log a joined
 * message, or read a Boolean that must not be null. As an ExtractorsFactory it hands out one
 * extractor per call, and as a registry event it only checks the listener it receives. The
 * constructor ignores both of its arguments.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;

public final class StringMappers implements ListenerRegistry.Event, ExtractorsFactory {
    public StringMappers(AnalyticsListener.EventTime eventInfo, boolean z) {
    }

    /**
     * Several messages hold %s placeholders, so callers are expected to format them with their
     * arguments.
     */
    public static String scopeMessage(int i) {
        if (i == 1) {
            return "No member resolution should be done on captured type, it used only during constraint system resolution";
        }
        if (i == 2) {
            return "Scope for integer literal type (%s)";
        }
        if (i == 3) {
            return "Error scope for erased receiver type";
        }
        if (i == 4) {
            return "Scope for abbreviation %s";
        }
        if (i == 5) {
            return "Scope for stub type %s";
        }
        if (i == 6) {
            return "A scope for common supertype which is not a normal classifier";
        }
        if (i == 7) {
            return "Scope for error type %s";
        }
        if (i == 8) {
            return "Scope for unsupported type %s";
        }
        if (i == 9) {
            return "Error scope for class %s with arguments: %s";
        }
        if (i != 10) {
            // Codes outside 1 to 10 end here, and throwing null raises a NullPointerException.
            throw null;
        }
        return "Error resolution candidate for call %s";
    }

    public static final boolean isAbbreviationOrCommon(int i) {
        // True for codes 4 and 6, the abbreviation and common-supertype entries of scopeMessage.
        return i == 6 || i == 4;
    }

    public static String stateName(int i) {
        // Codes 1 to 4 are named; any other code yields the four-character string "null", not a
        // null reference.
        return i == 1 ? "IDLE" : i == 2 ? "QUEUING" : i == 3 ? "QUEUED" : i == 4 ? "RUNNING" : "null";
    }

    public static String anchorName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        if (i == 7) {
            return "BOTTOM";
        }
        if (i != 8) {
            // Codes 1 to 8 are named; all others fall through to the string "null".
            return "null";
        }
        return "BASELINE";
    }

    public static String changeTypeName(int i) {
        return i == 1 ? "NONE" : i == 2 ? "ADDING" : i == 3 ? "REMOVING" : "null";
    }

    public static String resultCodeName(int i) {
        return i == 1 ? "OK" : i == 2 ? "BAD_CONFIG" : i == 3 ? "AUTH_ERROR" : "null";
    }

    public static boolean getNonNullBoolean(ValueStore.Reader reader, int i, String str) {
        Boolean value = reader.get(i);
        // A null value throws here with str as the reported expression, so the unboxing below
        // never sees null.
        Intrinsics.checkNotNullExpressionValue(value, str);
        return value;
    }

    public static void logMessage(String str, String str2, String str3) {
        // str3 is passed first and the joined str + str2 second.
        Logger.log(str3, str + str2);
    }

    public static void putEntries(int value, HashMap hashMap, String key, int value2, String key2, int value3, String key3, int value4, String key4) {
        // ints are boxed to Integer; if two keys are equal, the later put overwrites the earlier
        // value.
        hashMap.put(key, value);
        hashMap.put(key2, value2);
        hashMap.put(key3, value3);
        hashMap.put(key4, value4);
    }

    public static StringBuilder newBuilderWith(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static String appendAndBuild(StringBuilder sb, String str, String str2) {
        // Appends into the caller's builder, so sb keeps the added text after the call.
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    @Override
    public Extractor[] createExtractors() {
        // A fresh array with one new extractor is built on each call, so callers never share
        // extractor instances.
        return new Extractor[]{new DefaultStreamExtractor()};
    }

    @Override
    public void invoke(Object listener) {
        // The event carries nothing; only a null listener is rejected.
        ((AnalyticsListener) listener).getClass();
    }
}
