// Stand-in for the ExoPlayer extractor that the copied extractors factories (StringMappers,
// ViewUtilsLibraryParts, MiscUtilsLibraryParts) build: one of ExoPlayer's container extractors, which
// one nothing in the copies tells. This one recognises no container, so a media source that tries it
// moves on to its other extractors.
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;

public final class DefaultStreamExtractor implements Extractor {
    @Override
    public boolean sniff(ExtractorInput input) {
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
        output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        return RESULT_END_OF_INPUT;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
