package unnamed;

/**
 * Library internals the decompiler merged into ViewUtils; they use non-public members of ExoPlayer (its
 * obfuscated classes, analytics listener events, extractor factory) and stay out of the build
 * (build/left-out.txt).
 */
public final class ViewUtilsLibraryParts implements ModuleProvider, Dispatcher.ResultCallback, Invokable {
    public ViewUtilsLibraryParts(PlaybackListener.Event event, com.google.android.exoplayer2.q q) {
    }

    @Override
    public StreamExtractor[] createExtractors() {
        // Each call returns a fresh array with a new extractor.
        return new StreamExtractor[]{new StreamExtractorImpl()};
    }

    @Override
    public Object apply(Object obj) {
        return new WrappedResult((WrappedSource) obj);
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
