/*
 * Collects ID3 tags carried in transport-stream payloads and emits each complete tag as one sample
 * on an application/id3 track. createTracks must run first to set the output. packetStarted then
 * opens a tag, consume checks the 10-byte header and forwards the tag bytes, and packetFinished
 * commits the sample once the whole tag has arrived. seek drops any partial tag.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public final class Id3Reader implements ElementaryStreamReader {
    public int bytesRead;
    public final ParsableByteArray id3Scratch = new ParsableByteArray(10);
    public TrackOutput output;
    public boolean started;
    public int tagSize;
    /**
     * This value is the library's "time unset" marker; while it holds, finished tags are not
     * committed.
     */
    public long timeUs = -9223372036854775807L;

    @Override
    public void seek() {
        this.started = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void consume(ParsableByteArray buffer) {
        // The output is set in createTracks, so consume fails if it is called before that.
        com.google.android.exoplayer2.util.Assertions.checkStateNotNull(this.output);
        if (this.started) {
            int bytesAvailable = buffer.limit() - buffer.getPosition();
            int read = this.bytesRead;
            if (read < 10) {
                int min = Math.min(bytesAvailable, 10 - read);
                // The header bytes are copied without moving the buffer position, so the same
                // bytes are still forwarded as sample data below.
                System.arraycopy(buffer.getData(), buffer.getPosition(), this.id3Scratch.getData(), this.bytesRead, min);
                if (this.bytesRead + min == 10) {
                    this.id3Scratch.setPosition(0);
                    // A valid tag header starts with the bytes 'I', 'D', '3'.
                    if (73 != this.id3Scratch.readUnsignedByte() || 68 != this.id3Scratch.readUnsignedByte() || 51 != this.id3Scratch.readUnsignedByte()) {
                        com.google.android.exoplayer2.util.Log.w("Id3Reader", "Discarding invalid ID3 tag");
                        this.started = false;
                        return;
                    } else {
                        this.id3Scratch.skipBytes(3);
                        // After the three marker bytes, three more header bytes are skipped. The
                        // synch-safe size excludes the 10-byte header, so 10 is added; for
                        // example, bytes 00 00 02 01 give 2·128+1 = 257, so the tag is 267 bytes.
                        this.tagSize = this.id3Scratch.readSynchSafeInt() + 10;
                    }
                }
            }
            // Before the header is parsed, tagSize is still 0 from packetStarted, so nothing is
            // forwarded. After that, at most the rest of the tag is written, and any extra bytes
            // stay in the buffer.
            int min2 = Math.min(bytesAvailable, this.tagSize - this.bytesRead);
            this.output.sampleData(buffer, min2);
            this.bytesRead += min2;
        }
    }

    @Override
    public void createTracks(ExtractorOutput extractorSink, TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        this.output = extractorSink.track(idGenerator.getTrackId(), 5);
        com.google.android.exoplayer2.Format.Builder builder = new com.google.android.exoplayer2.Format.Builder();
        builder.setId(idGenerator.getFormatId());
        builder.setSampleMimeType("application/id3");
        this.output.format(builder.build());
    }

    @Override
    public void packetFinished() {
        com.google.android.exoplayer2.util.Assertions.checkStateNotNull(this.output);
        if (this.started) {
            int size = this.tagSize;
            // A sample is committed only when exactly tagSize bytes have been forwarded, and it is
            // written with flag 1, the key-frame flag.
            if (size != 0 && this.bytesRead == size) {
                long time = this.timeUs;
                if (time != -9223372036854775807L) {
                    this.output.sampleMetadata(time, 1, size, 0, null);
                }
                this.started = false;
            }
        }
    }

    @Override
    public void packetStarted(long packetTimeUs, int flags) {
        // Only packets with bit 4 set start a new tag. A packet with no timestamp keeps the
        // earlier timeUs.
        if ((flags & 4) != 0) {
            this.started = true;
            if (packetTimeUs != -9223372036854775807L) {
                this.timeUs = packetTimeUs;
            }
            this.tagSize = 0;
            this.bytesRead = 0;
        }
    }
}
