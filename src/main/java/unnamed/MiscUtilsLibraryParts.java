package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;

/**
 * Library internals the decompiler merged into MiscUtils: an ExoPlayer extractors factory.
 */
public final class MiscUtilsLibraryParts implements ModuleProvider {
    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new DefaultStreamExtractor()};
    }
}
