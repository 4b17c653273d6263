/*
 * Static helpers that share no state, each working only on its arguments: hash combining,
 * theme-color tinting followed by a view lookup, checked layout inflation, small string builders,
 * logging with a number, a phase-name lookup and an import path for a picked file. The class also
 * serves as a MediaCodecSelector that forwards decoder queries to MediaCodecUtil unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import kotlin.text.StringsKt;

public final class CommonUtils implements com.google.android.exoplayer2.mediacodec.MediaCodecSelector {
    public CommonUtils() {}

    /**
     * For example, a list hash of 5 with i = 2 and i2 = 31 gives (5 + 2) * 31 = 217; large values
     * wrap by int overflow.
     */
    public static int hashCombine(List list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }

    /**
     * The color is applied before the lookup, and the view returned is the one with id i2, which
     * need not be the tinted layout.
     */
    public static View tintLayoutAndFind(FilterBottomSheet filterBottomSheet, int i, ConstraintLayout constraintLayout, int i2) {
        constraintLayout.setBackgroundColor(ThemeColors.ColorResolver.getColor(filterBottomSheet.requireContext(), i));
        return filterBottomSheet.findViewCached(i2);
    }

    public static View tintTextAndFind(FilterBottomSheet filterBottomSheet, int i, TextView textView, int i2) {
        textView.setTextColor(ThemeColors.ColorResolver.getColor(filterBottomSheet.requireContext(), i));
        return filterBottomSheet.findViewCached(i2);
    }

    /**
     * requireContext and requireView throw when the fragment is detached or has no view, so call
     * this only while the view exists.
     */
    public static View tintTextAndFind(CalendarFilterFragment calendarFilterFragment, int i, TextView textView, int i2) {
        textView.setTextColor(ThemeColors.ColorResolver.getColor(calendarFilterFragment.requireContext(), i));
        return calendarFilterFragment.requireView().findViewById(i2);
    }

    /**
     * str names the parameter reported when the inflater is null, and str2 describes the
     * expression reported when inflate returns null.
     */
    public static View inflateChecked(LayoutInflater layoutInflater, String str, int i, ViewGroup viewGroup, boolean z, String str2) {
        NullChecks.checkNotNullParameter(layoutInflater, str);
        View inflate = layoutInflater.inflate(i, viewGroup, z);
        NullChecks.checkNotNullExpressionValue(inflate, str2);
        return inflate;
    }

    /**
     * String.valueOf turns a null text into the string "null" before trimming.
     */
    public static String trimmedText(AppCompatEditText appCompatEditText) {
        return StringsKt.trim(String.valueOf(appCompatEditText.getText())).toString();
    }

    public static String concat(String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String concat3(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * The caller's builder keeps the appended text, and the returned string is a snapshot of it.
     */
    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * For example, ("retry ", 3, tag) logs "retry 3" under tag.
     */
    public static void logWithNumber(String str, int i, String tag) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        AppLog.log(tag, sb.toString());
    }

    /**
     * The set ignores duplicates, so equal strings add fewer than four entries.
     */
    public static void addFour(HashSet set, String str, String str2, String str3, String str4) {
        set.add(str);
        set.add(str2);
        set.add(str3);
        set.add(str4);
    }

    public static String phaseName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        // Any value other than 1, 2 or 3 returns the four-letter string "null", not a null
        // reference.
        return i == 3 ? "DECODE_DATA" : "null";
    }

    /**
     * Where a picked file (the result intent's content) is imported to: a new file in the cache
     * directory, named with the extension of its MIME type. Returns that path and the MIME type.
     */
    public static Pair<String, String> resolveFile(Context context, Intent intent) {
        // getType returns null for an unknown type; then no extension is added and the pair's
        // second value is null.
        String type = context.getContentResolver().getType(intent.getData());
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        // Only the path is built and no file is created. For example, "image/png" gives
        // "import_<millis>.png", and two calls in the same millisecond yield the same name.
        File file = new File(context.getCacheDir(), "import_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension));
        return new Pair<>(file.getAbsolutePath(), type);
    }

    @Override
    public List getDecoderInfos(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        // The MIME type and both flags pass through unchanged, so decoder selection is exactly
        // MediaCodecUtil's.
        return MediaCodecUtil.getDecoderInfos(str, z, z2);
    }
}
