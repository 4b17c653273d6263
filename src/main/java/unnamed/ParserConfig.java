package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

/**
 * Groups the header parsers, the bitmap and array pools, and the content resolver that image
 * decoding needs.
 */
public final class ParserConfig {
    public final ArrayPoolProvider arrayPool;
    public final BitmapPoolProvider bitmapPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    static {
        // The created instance is discarded. The only effect is loading and initialising
        // DialogDismissAction.
        new DialogDismissAction();
    }

    public ParserConfig(List<ImageHeaderParser> parsers, BitmapPoolProvider bitmapPool, ArrayPoolProvider arrayPool, ContentResolver contentResolver) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
