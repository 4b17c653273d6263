/*
 * Loose static helpers with no shared state: integer code mappings, small arithmetic and
 * StringBuilder shortcuts, an int-flag null check, view colouring, activity launching and name
 * lookups for 1-based codes. Several of them use throw null, which raises a NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltenor.brigade.ui.side_menu.NewSideMenuActivity;

public final class MiscUtils {
    public static int[] _values() {
        return AnalyticsTracker.createArray(11);
    }

    /**
     * Maps 1-4 to 0-3 and 5-11 to 7-13, so 4, 5 and 6 are never returned. Any other input throws
     * NullPointerException.
     */
    public static int mapToCode(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        if (i == 5) {
            return 7;
        }
        if (i == 6) {
            return 8;
        }
        if (i == 7) {
            return 9;
        }
        if (i == 8) {
            return 10;
        }
        if (i == 9) {
            return 11;
        }
        if (i == 10) {
            return 12;
        }
        if (i == 11) {
            return 13;
        }
        throw null;
    }

    public static int mapSimpleCode(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        throw null;
    }

    /**
     * Integer division truncates before the offset is added: (3, 10, 4, 1) gives 30 / 4 = 7, then
     * 8. An i3 of zero throws ArithmeticException.
     */
    public static int scaleWithOffset(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }

    /**
     * The arithmetic wraps on overflow. For "a" (hash 97), seed 1 and factor 2, the result is 196.
     */
    public static int hashWithSeed(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    public static View setBackgroundAndFind(ProjectListingFilterBottomSheet projectListingFilterBottomSheet, int i, ConstraintLayout constraintLayout, int i2) {
        // requireContext throws IllegalStateException when the sheet is not attached to a context.
        constraintLayout.setBackgroundColor(ThemeColors.ColorResolver.getColor(projectListingFilterBottomSheet.requireContext(), i));
        return projectListingFilterBottomSheet.findCachedView(i2);
    }

    /**
     * The builder is changed in place and its whole content is returned: "x" with 5 and ',' gives
     * "x5,".
     */
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Treats 0 as the null case. The exception's stack trace is passed to
     * NullChecks.sanitizeStackTrace before it is thrown.
     */
    public static void checkNotNull(int i, String str) {
        if (i == 0) {
            NullPointerException nullPointerException = new NullPointerException(CommonUtils.concat(str, " must not be null"));
            NullChecks.sanitizeStackTrace(NullChecks.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /** Gives view the background colour colorId and returns the sheet's view nextId. */
    public static View setBackgroundAndFind(ProjectListingFilterBottomSheet projectListingFilterBottomSheet, int colorId, View view, int nextId) {
        // Unlike the ConstraintLayout overload, the colour comes from ThemeColors.getColor rather
        // than ThemeColors.ColorResolver.
        view.setBackgroundColor(ThemeColors.getColor(projectListingFilterBottomSheet.requireContext(), colorId));
        return projectListingFilterBottomSheet.findCachedView(nextId);
    }

    public static void startActivityOf(android.content.Context baseActivity2, Class cls) {
        Intent intent = new Intent(baseActivity2, (Class<?>) cls);
        baseActivity2.startActivity(intent);
    }

    public static void startActivityWithTransition(NewSideMenuActivity newSideMenuActivity, Class cls, int i, int i2) {
        Intent intent = new Intent(newSideMenuActivity, (Class<?>) cls);
        newSideMenuActivity.startActivity(intent);
        // overridePendingTransition must follow startActivity so that enter animation i and exit
        // animation i2 apply to this launch.
        newSideMenuActivity.overridePendingTransition(i, i2);
    }

    public static void fail(Object obj, int i, int i2, int i3) {
        throw null;
    }

    public static String monthName(int i) {
        // Any other value returns the text "null", not a null reference; the same holds for the
        // two lookups below.
        return i == 1 ? "PREVIOUS_MONTH" : i == 2 ? "THIS_MONTH" : i == 3 ? "NEXT_MONTH" : "null";
    }

    public static String http2ErrorName(int i) {
        // Codes are 1-based: 1 gives NO_ERROR and 11 gives HTTP_1_1_REQUIRED.
        return i == 1 ? "NO_ERROR" : i == 2 ? "PROTOCOL_ERROR" : i == 3 ? "INTERNAL_ERROR" : i == 4 ? "FLOW_CONTROL_ERROR" : i == 5 ? "REFUSED_STREAM" : i == 6 ? "CANCEL" : i == 7 ? "COMPRESSION_ERROR" : i == 8 ? "CONNECT_ERROR" : i == 9 ? "ENHANCE_YOUR_CALM" : i == 10 ? "INADEQUATE_SECURITY" : i == 11 ? "HTTP_1_1_REQUIRED" : "null";
    }

    public static String layerTypeName(int i) {
        return i == 1 ? "PRE_COMP" : i == 2 ? "SOLID" : i == 3 ? "IMAGE" : i == 4 ? "NULL" : i == 5 ? "SHAPE" : i == 6 ? "TEXT" : i == 7 ? "UNKNOWN" : "null";
    }
}
