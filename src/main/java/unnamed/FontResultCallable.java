/*
 * When called, for example on an executor, runs FontLoader.query with the stored font name,
 * context, request and style. Any Throwable, Errors included, is caught and turned into a
 * FontResult built with -3 instead of propagating.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FontResultCallable implements Callable {
    public final Context context;
    public final String fontName;
    public final FontRequest request;
    public final int style;

    public FontResultCallable(String str, Context context, FontRequest fontRequest, int i) {
        this.fontName = str;
        this.context = context;
        this.request = fontRequest;
        this.style = i;
    }

    @Override
    public final Object call() {
        try {
            return FontLoader.query(this.fontName, this.context, this.request, this.style);
        } catch (Throwable ignored) {
            return new FontLoader.FontResult(-3);
        }
    }
}
