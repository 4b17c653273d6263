package unnamed;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;

/**
 * Library internals the decompiler merged into ViewUtils: an ExoPlayer analytics listener event, an
 * extractors factory and a mapping function.
 */
public final class ViewUtilsLibraryParts implements ModuleProvider, Dispatcher.ResultCallback, Invokable {
    public ViewUtilsLibraryParts(AnalyticsListener.EventTime event, MediaMetadata q) {
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a fresh array with a new extractor.
        return new Extractor[]{new DefaultStreamExtractor()};
    }

    @Override
    public Object apply(Object obj) {
        return new WrappedResult((WrappedSource) obj);
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
