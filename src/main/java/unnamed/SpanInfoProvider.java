/*
 * Reads a FontFetchResult's c field as the span size and its d field as the full-span flag.
 */
package unnamed;

public final class SpanInfoProvider implements StyleMatcher.Extractor {
    @Override
    public final int getSpanSize(Object obj) {
        return ((FontFetchResult) obj).c;
    }

    @Override
    public final boolean isFullSpan(Object obj) {
        return ((FontFetchResult) obj).d;
    }
}
