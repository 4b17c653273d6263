package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a typeface with a style on a TextView when run.
 */
public final class TextViewTypefaceSetter implements Runnable {
    public final TextView textView;
    public final Typeface typeface;
    public final int style;

    public TextViewTypefaceSetter(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        // Passing the style along lets the platform synthesize bold or italic when the typeface
        // itself lacks that style.
        textView.setTypeface(typeface, style);
    }
}
