/*
 * InputFilter that limits a text field to a non-negative decimal with at most four integer digits
 * and two fractional digits. Android calls filter for each edit: returning null keeps the edit,
 * and returning a sequence replaces the inserted text with it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DecimalInputFilter implements InputFilter {
    public final Pattern pattern;

    public DecimalInputFilter() {
        Pattern compile = Pattern.compile("-?[0-9]{0,4}+((\\.[0-9]{0,2})?)||(\\.)?");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(\n            \"-?\u2026 \"})?)||(\\\\.)?\"\n        )");
        this.pattern = compile;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        try {
            // The number is parsed from the old text with the whole source appended, but the
            // pattern checks the text as it would be after the edit at dstart..dend. Example: dest
            // "12.3" with source "4" gives 12.34 and "12.34", and the edit is accepted. Typing "5"
            // next gives "12.345", which fails the two-digit fraction and returns "".
            double value = Double.parseDouble("" + dest + source);
            String input = source.subSequence(start, end).toString();
            String newVal = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
            Matcher matcher = this.pattern.matcher(newVal);
            Intrinsics.checkNotNullExpressionValue(matcher, "mPattern.matcher(newVal)");
            // Accept only values matching the pattern and within 0..9999.99
            if (matcher.matches() && 0.0 <= value && value <= 9999.99) {
                return null;
            }
            // An empty source is a deletion. Returning the deleted range puts those characters
            // back, cancelling a deletion that would leave invalid text.
            if (TextUtils.isEmpty(source)) {
                return dest.subSequence(dstart, dend);
            }
        } catch (Exception ignored) {
        }
        // Parse failures, such as a lone "-" or "." typed into an empty field, also end here and
        // drop the typed text.
        return "";
    }
}
