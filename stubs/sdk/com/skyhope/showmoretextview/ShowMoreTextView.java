// Stand-in for the ShowMoreText library (com.skyhope.showmoretextview), which Maven Central does not serve.
// A TextView that shows only the first line of its text, ending in a "Show more" link; the link shows
// the whole text followed by a "Show less" link, which collapses it again.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ShowMoreTextView extends AppCompatTextView {
    private static final int SHOWING_LINE = 1;
    private static final String DOTS = "...";
    private static final String SHOW_MORE = "Show more";
    private static final String SHOW_LESS = "Show less";

    // No initializers: TextView's constructor calls setText before this class's fields are set.
    private CharSequence fullText;
    private boolean expanded;
    private boolean settingOwnText;
    private boolean pending;

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!settingOwnText) {
            fullText = text == null ? "" : text;
            expanded = false;
            pending = true;
            requestLayout();
        }
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pending) {
            pending = false;
            post(() -> show(false));
        }
    }

    // Collapsing measures the current layout, which then holds the whole text (alone or expanded).
    private void show(boolean expand) {
        SpannableStringBuilder text = new SpannableStringBuilder(fullText);
        String link;
        if (expand) {
            text.append(' ');
            link = SHOW_LESS;
        } else {
            Layout layout = getLayout();
            if (layout == null || layout.getLineCount() <= SHOWING_LINE) return;
            // The last shown line keeps as much of its text as fits beside the dots and the link.
            int lineStart = layout.getLineStart(SHOWING_LINE - 1);
            int end = Math.min(layout.getLineEnd(SHOWING_LINE - 1), fullText.length());
            float suffix = getPaint().measureText(DOTS + SHOW_MORE);
            while (end > lineStart && (Character.isWhitespace(fullText.charAt(end - 1))
                    || getPaint().measureText(fullText, lineStart, end) + suffix > layout.getWidth())) end--;
            text.delete(end, text.length()).append(DOTS);
            link = SHOW_MORE;
        }
        expanded = expand;
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                show(!expanded);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        settingOwnText = true;
        setText(text, BufferType.SPANNABLE);
        settingOwnText = false;
    }
}
