/*
 * Groups the Glide image header parsers, bitmap pool, array pool and ContentResolver into one
 * holder whose fields are set once in the constructor and never reassigned.
 */
package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.List;

public final class ParserConfig {
    public final ArrayPool arrayPool;
    public final BitmapPool bitmapPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ParserConfig(List<ImageHeaderParser> parsers, BitmapPool bitmapPool, ArrayPool arrayPool, ContentResolver contentResolver) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
