package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

/**
 * A span which replace targeting text span with a proper Emoji.
 */
public abstract class EmojiSpan extends ReplacementSpan {

    /**
     * Scale factor from actual emoji size to drawing text size
     */
    public float mScale = 1.0f;

    /**
     * Metadata of the emoji drawn by this span
     */
    public final TypefaceEmojiRasterizer metadata;

    /**
     * Reused holder that is filled with the paint's font metrics on each measure.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    /**
     * A null metadata fails here, at construction, not later at the first measure.
     */
    public EmojiSpan(TypefaceEmojiRasterizer metadata) {
        if (metadata == null) {
            throw new NullPointerException("metadata cannot be null");
        }

        this.metadata = metadata;
    }

    @Override
    public final int getSize(Paint paint,
                             @SuppressLint("UnknownNullness") CharSequence text, int start, int end,
                             Paint.FontMetricsInt fm) {
        final Paint.FontMetricsInt fmPaint = fontMetrics;
        paint.getFontMetricsInt(fmPaint);

        // Line height from the paint, e.g. ascent -20 and descent 5 give 25.
        final int fontHeight = Math.abs(fmPaint.descent - fmPaint.ascent);

        // The scale maps emoji height to font height, e.g. a 25 px line over a 100-unit emoji
        // gives 0.25.
        mScale = 1.0f * fontHeight / this.metadata.getHeight();

        final short emojiWidth = (short) this.metadata.getWidth();
        // The width is scaled and truncated to a short, e.g. 120 × 0.25 = 30.
        final short width = (short) (emojiWidth * mScale);

        // fm is null when only the width is wanted; when given, it gets the paint's metrics so the
        // emoji leaves the line height as it is.
        if (fm != null) {
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        return width;
    }
}
