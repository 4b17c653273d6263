/*
 * Section reader for an MPEG transport stream that passes each section's unread bytes to one track
 * as a single sample. init must run first: it stores the timestamp adjuster, registers a track of
 * type 5 and publishes the format built from the constructor's MIME type. consume then times each
 * sample from the adjuster and republishes the format whenever the adjuster's offset changes.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import com.google.android.exoplayer2.Format;

public final class SampleFormatWriter implements SectionPayloadReader {
    public TimestampAdjuster timestampAdjuster;
    public TrackOutput trackOutput;
    public Format format;

    public SampleFormatWriter(String str) {
        Format.Builder builder = new Format.Builder();
        builder.setSampleMimeType(str);
        this.format = builder.build();
    }

    @Override
    public final void consume(ParsableByteArray data) {
        long sampleTimeUs;
        long offsetUs;
        // Throws IllegalStateException if consume runs before init.
        com.google.android.exoplayer2.util.Assertions.checkStateNotNull(this.timestampAdjuster);
        TimestampAdjuster adjuster = this.timestampAdjuster;
        synchronized (adjuster) {
            sampleTimeUs = adjuster.getLastAdjustedTimestampUs();
        }
        TimestampAdjuster offsetAdjuster = this.timestampAdjuster;
        synchronized (offsetAdjuster) {
            offsetUs = offsetAdjuster.getTimestampOffsetUs();
        }
        // Nothing is written until both timestamps are known
        if (sampleTimeUs == -9223372036854775807L || offsetUs == -9223372036854775807L) {
            return;
        }
        Format current = this.format;
        // The format is rebuilt and sent again only when the offset differs, so with a steady
        // offset the track receives the format just once, in init.
        if (offsetUs != current.subsampleOffsetUs) {
            Format.Builder builder = current.buildUpon();
            builder.setSubsampleOffsetUs(offsetUs);
            Format updated = builder.build();
            this.format = updated;
            this.trackOutput.format(updated);
        }
        // result is the unread byte count; for example, limit 188 and position 4 give 184 bytes.
        int result = data.limit() - data.getPosition();
        this.trackOutput.sampleData(data, result);
        // The metadata covers the result bytes just written, at offset 0 with no crypto data.
        this.trackOutput.sampleMetadata(sampleTimeUs, 1, result, 0, null);
    }

    @Override
    public final void init(TimestampAdjuster adjuster, ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
        this.timestampAdjuster = adjuster;
        // getTrackId reads the id generated on this line, so the two calls must stay in this
        // order.
        idGenerator.generateNewId();
        TrackOutput track = output.track(idGenerator.getTrackId(), 5);
        this.trackOutput = track;
        track.format(this.format);
    }
}
