/*
 * Converts caption text sizes between units and strips size settings from a caption builder, using
 * -3.4028235E38F as the unset size.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public final class TextStyleUtils {

  // -3.4028235E38F marks an unset size
  public static float scaleTextSize(float textSize, int textSizeUnit, int widthScale, int heightScale) {
    if (textSize == -3.4028235E38F) {
      return -3.4028235E38F;
    }

    // Unit 0 scales by heightScale and unit 1 by widthScale; for example 0.05 with unit 0 and
    // heightScale 720 gives 36. Unit 2 passes through, and any other unit gives unset.
    switch (textSizeUnit) {
      case 0:
        return textSize * heightScale;
      case 1:
        return textSize * widthScale;
      case 2:
        return textSize;
      default:
        return -3.4028235E38F;
    }
  }

  public static void clearSizeAndSpans(Caption.Builder builder) {
    builder.textSize = -3.4028235E38F;
    builder.textSizeType = Integer.MIN_VALUE;

    if (builder.text instanceof Spanned) {
      // A read-only Spanned is turned into a SpannableString so its size spans can be removed.
      if (!(builder.text instanceof Spannable)) {
        builder.text = SpannableString.valueOf(builder.text);
      }

      Spannable spannableText = (Spannable) builder.text;

      for (Object spans : spannableText.getSpans(0, spannableText.length(), Object.class)) {
        if (spans instanceof AbsoluteSizeSpan || spans instanceof RelativeSizeSpan) {
          spannableText.removeSpan(spans);
        }
      }
    }
  }
}
