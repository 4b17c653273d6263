/*
 * A one-shot layout listener that truncates a ShowMoreTextView and appends a clickable, colored
 * suffix. On the first pass it saves the full text in `j`. In character mode (`c`) it keeps the
 * first `b` characters. Otherwise it joins the first `a` laid-out lines and trims the end to make
 * room for `f`, `d` and `g` extra characters. It then styles the last `f`+`d` characters and
 * removes itself. Invalid counts log an error and remove the listener, leaving the text unchanged.
 */
package unnamed;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.skyhope.showmoretextview.ShowMoreTextView;

public final class ShowMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShowMoreTextView textView;

    public ShowMoreLayoutListener(ShowMoreTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onGlobalLayout() {
        String string;
        ShowMoreTextView showMoreTextView = textView;
        String obj = showMoreTextView.getText().toString();
        // The `k` guard makes sure the untruncated text is captured only once, before any setText
        // below rewrites it.
        if (!showMoreTextView.k) {
            showMoreTextView.j = showMoreTextView.getText().toString();
            showMoreTextView.k = true;
        }
        if (showMoreTextView.c) {
            // For example, with `b` = 10 and a 10-character text there is nothing to cut, so the
            // listener gives up.
            if (showMoreTextView.b >= obj.length()) {
                try {
                    throw new Exception("Character count cannot be exceed total line count");
                } catch (Exception e) {
                    e.printStackTrace();
                    showMoreTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
            }
            String moreText = UiHelpers.newBuilder(obj.substring(0, showMoreTextView.b)).append(showMoreTextView.f).append(showMoreTextView.d).toString();
            CollectionUtils2.settingTextProgrammatically = true;
            showMoreTextView.setText(moreText);
            int i2 = ShowMoreTextView.l;
            Log.d("com.skyhope.showmoretextview.ShowMoreTextView", "Text: " + moreText);
        } else {
            int i = 0;
            int i3 = 0;
            String str = "";
            // The text must have more lines than `a`. If it already fits, the error path below
            // runs.
            if (showMoreTextView.a < showMoreTextView.getLineCount()) {
                // collect the text of the visible lines
                while (i3 < showMoreTextView.a) {
                    int lineEnd = showMoreTextView.getLayout().getLineEnd(i3);
                    String substring = obj.substring(i, lineEnd);
                    i = lineEnd;
                    i3++;
                    str = UiHelpers.newBuilder(str).append(substring).toString();
                }
                int length = str.length();
                int length2 = showMoreTextView.f.length();
                // For example, 100 visible characters with a 3-character `f`, a 9-character `d`
                // and `g` = 2 keeps 86 characters, and adding the suffix gives 98.
                int length3 = length - (showMoreTextView.d.length() + length2 + showMoreTextView.g);
                String substring2 = str.substring(0, length3);
                int i4 = ShowMoreTextView.l;
                Log.d("com.skyhope.showmoretextview.ShowMoreTextView", "Text: " + substring2);
                Log.d("com.skyhope.showmoretextview.ShowMoreTextView", "Text: " + str);
                string = substring2 + showMoreTextView.f + showMoreTextView.d;
                CollectionUtils2.settingTextProgrammatically = true;
                showMoreTextView.setText(string);
            } else {
                try {
                    throw new Exception("Line Number cannot be exceed total line count");
                } catch (Exception e2) {
                    e2.printStackTrace();
                    String message = e2.getMessage();
                    int i5 = ShowMoreTextView.l;
                    Log.e("com.skyhope.showmoretextview.ShowMoreTextView", "Error: " + message);
                    showMoreTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
            }
        }
        showMoreTextView.getClass();
        SpannableString spannableString = new SpannableString(showMoreTextView.getText());
        Log.d("com.skyhope.showmoretextview.ShowMoreTextView", "Text: " + showMoreTextView.getText());
        SpanClickListener spanClickListener = new SpanClickListener(showMoreTextView);
        int length4 = showMoreTextView.getText().length();
        int length5 = showMoreTextView.f.length();
        int length6 = showMoreTextView.d.length() + length5;
        // The click span covers exactly the appended `f`+`d` characters at the end of the text.
        spannableString.setSpan(spanClickListener, length4 - length6, showMoreTextView.getText().length(), 0);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(showMoreTextView.h);
        int length7 = showMoreTextView.getText().length();
        int length8 = showMoreTextView.f.length();
        int length9 = showMoreTextView.d.length() + length8;
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the edges does not take
        // on the color.
        spannableString.setSpan(foregroundColorSpan, length7 - length9, showMoreTextView.getText().length(), 33);
        // This movement method is needed for clickable spans in the text to react to taps.
        showMoreTextView.setMovementMethod(LinkMovementMethod.getInstance());
        showMoreTextView.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Removing the listener makes the work run once. Without it, the layout triggered by
        // setText would truncate the already-shortened text again.
        showMoreTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
