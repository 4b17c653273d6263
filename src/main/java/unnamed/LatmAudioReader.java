/*
 * Splits an incoming byte stream into frames that begin with a byte of 86 and then a byte whose
 * top three bits are set, with the remaining 13 header bits giving the frame length. Each frame is
 * gathered into dataBuffer and then read bit by bit through bitReader, which shares the same
 * array, to get the stream configuration and the payload length. Payloads go to trackOutput as
 * samples, and a new Format is emitted whenever the parsed configuration changes. createTracks
 * must run before consume, packetStarted supplies timestamps, and seek drops parser state.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.ParserException;

import java.util.Collections;

public final class LatmAudioReader implements com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader {
    /**
     * state is 0 while searching for the first header byte, 1 after finding it, 2 once the second
     * byte is accepted, and 3 while collecting frame bytes.
     */
    private static final int STATE_FINDING_SAMPLE = 0;
    private static final int STATE_READING_ADTS_HEADER = 2;
    private static final int STATE_READING_ID3_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 3;
    /**
     * Count of frame bytes already copied into the shared array, which lets one frame span several
     * consume calls.
     */
    public int bytesRead;
    public boolean otherDataPresent;
    public long otherDataLength;
    /**
     * Timestamp for the next sample, or the sentinel -9223372036854775807 when none is known; it
     * advances by frameDurationUs after each sample.
     */
    public long timeUs;
    public int frameSize;
    public int sampleRate;

    public String language;
    public int channelCount;

    public String codecs;
    public int state;
    public com.google.android.exoplayer2.Format format;
    public int frameLengthType;
    /**
     * Second header byte, kept so that its low five bits can form the top of the frame length.
     */
    public int headerByte;
    public long frameDurationUs;

    public final String trackId;
    public int audioMuxVersionA;
    /**
     * Set once a frame carries its own configuration; frames that reuse the previous configuration
     * are dropped until this is true.
     */
    public boolean audioMuxPresent;
    public int numSubframes;
    public com.google.android.exoplayer2.extractor.TrackOutput trackOutput;
    public final ParsableByteArray dataBuffer;
    public final ParsableBitArray bitReader;

    /**
     * Starts with a 1024-byte buffer, and bitReader wraps that same array, so bytes read through
     * one are visible to the other.
     */
    public LatmAudioReader(String trackId) {
        this.trackId = trackId;
        dataBuffer = new ParsableByteArray(1024);
        bitReader = new ParsableBitArray(dataBuffer.getData());
        timeUs = -9223372036854775807L;
    }

    @Override
    public final void consume(ParsableByteArray data) throws ParserException {
        // consume throws if createTracks has not yet set trackOutput.
        com.google.android.exoplayer2.util.Assertions.checkStateNotNull(trackOutput);
        // Each pass handles one state step; a partial frame stays in the buffer together with
        // bytesRead and is finished by a later call.
        while (data.limit() - data.getPosition() > 0) {
            switch (state) {
                case STATE_FINDING_SAMPLE:
                    while (data.limit() - data.getPosition() > 0) {
                        // Bytes before a 86 are discarded.
                        if (data.readUnsignedByte() == 86) {
                            state = 1;
                            break;
                        }
                    }
                    break;
                case STATE_READING_ID3_HEADER:
                    int secondHeaderByte = data.readUnsignedByte();
                    // The second byte is accepted only when all its top three bits (mask 224) are
                    // set; another 86 keeps state 1 because it may itself start a header, and any
                    // other byte restarts the search.
                    if ((secondHeaderByte & 224) == 224) {
                        headerByte = secondHeaderByte;
                        state = 2;
                    } else if (secondHeaderByte != 86) {
                        state = 0;
                    }
                    break;
                case STATE_READING_ADTS_HEADER:
                    // -225 is the complement of 224, so the low five bits of the header byte
                    // become bits 8 to 12 of the length. Example: header byte 225 followed by 16
                    // gives (1 << 8) | 16 = 272 bytes.
                    int frameSize = (headerByte & -225) << 8 | data.readUnsignedByte();
                    this.frameSize = frameSize;
                    // The buffer grows only when a frame does not fit, and bitReader is pointed at
                    // the new array so that both keep sharing the same storage.
                    if (frameSize > dataBuffer.getData().length) {
                        dataBuffer.reset(frameSize);
                        byte[] newData = dataBuffer.getData();
                        bitReader.reset(newData, newData.length);
                    }
                    bytesRead = 0;
                    state = 3;
                    break;
                default:
                    if (state != STATE_READING_SAMPLE) {
                        throw new IllegalStateException();
                    }
                    // Takes no more than the input holds and no more than the frame still needs.
                    int bytesToRead = Math.min(data.limit() - data.getPosition(), this.frameSize - bytesRead);
                    // bitReader.data is the array behind dataBuffer, so this fills dataBuffer at
                    // offset bytesRead.
                    data.readBytes(bitReader.data, bytesRead, bytesToRead);
                    bytesRead += bytesToRead;
                    if (bytesRead == this.frameSize) {
                        // Bit parsing starts from bit 0 only after the whole frame has arrived.
                        bitReader.setPosition(0);
                        // Leaving this block skips the frame, but the parser still returns to
                        // state 0.
                        payload:
                        {
                            // A first bit of 0 means the frame carries its own configuration; a 1
                            // means the last configuration is reused, which is allowed only once
                            // audioMuxPresent is set.
                            if (!bitReader.readBit()) {
                                audioMuxPresent = true;
                                int audioMuxVersion = bitReader.readBits(1);
                                int versionA;
                                if (audioMuxVersion == 1) {
                                    versionA = bitReader.readBits(1);
                                } else {
                                    versionA = 0;
                                }

                                audioMuxVersionA = versionA;
                                // Only versionA 0 is accepted.
                                if (versionA != 0) {
                                    throw ParserException.createForMalformedContainer(null, null);
                                }

                                if (audioMuxVersion == 1) {
                                    // Two bits give a byte count n, then (n + 1) * 8 bits of value
                                    // are read and discarded; the same length-prefixed form recurs
                                    // below.
                                    bitReader.readBits((bitReader.readBits(2) + 1) * 8);
                                }

                                // This bit must be 1.
                                if (!bitReader.readBit()) {
                                    throw ParserException.createForMalformedContainer(null, null);
                                }

                                numSubframes = bitReader.readBits(6);
                                int numPrograms = bitReader.readBits(4);
                                int numLayers = bitReader.readBits(3);
                                // Only a single program with a single layer is supported.
                                if (numPrograms != 0 || numLayers != 0) {
                                    throw ParserException.createForMalformedContainer(null, null);
                                }

                                if (audioMuxVersion == 0) {
                                    // Position and bits left are recorded so that exactly the bits
                                    // the config parser consumed can be copied out again.
                                    int startPosition = bitReader.getPosition();
                                    int startBitsLeft = bitReader.bitsLeft();
                                    com.google.android.exoplayer2.audio.AacUtil.Config audioConfig = com.google.android.exoplayer2.audio.AacUtil.parseAudioSpecificConfig(bitReader, true);
                                    codecs = audioConfig.codecs;
                                    channelCount = audioConfig.channelCount;
                                    sampleRate = audioConfig.sampleRateHz;
                                    int configBits = startBitsLeft - bitReader.bitsLeft();
                                    bitReader.setPosition(startPosition);
                                    // Rounds up to whole bytes: 13 config bits give (13 + 7) / 8 =
                                    // 2 bytes.
                                    byte[] initializationData = new byte[(configBits + 7) / 8];
                                    bitReader.readBits(initializationData, 0, configBits);
                                    com.google.android.exoplayer2.Format.Builder formatBuilder = new com.google.android.exoplayer2.Format.Builder();
                                    formatBuilder.setId(language);
                                    formatBuilder.setSampleMimeType("audio/mp4a-latm");
                                    formatBuilder.setCodecs(codecs);
                                    formatBuilder.setSampleRate(sampleRate);
                                    formatBuilder.setChannelCount(channelCount);
                                    formatBuilder.setInitializationData(Collections.singletonList(initializationData));
                                    formatBuilder.setLanguage(trackId);
                                    com.google.android.exoplayer2.Format newFormat = formatBuilder.build();
                                    // The Format is emitted, and the frame duration recomputed,
                                    // only when it differs from the last one, so repeated
                                    // identical configurations cause no repeated format calls.
                                    if (!newFormat.equals(format)) {
                                        format = newFormat;
                                        // 1024000000 divided by the sample rate; at 48000 Hz this
                                        // gives 21333 microseconds per frame.
                                        frameDurationUs = 1024000000L / newFormat.sampleRate;
                                        trackOutput.format(newFormat);
                                    }
                                } else {
                                    // Here the configuration is length-prefixed; after parsing,
                                    // any declared bits the parser did not consume are skipped so
                                    // that the reader lands just past it.
                                    int configLength = bitReader.readBits((bitReader.readBits(2) + 1) * 8);
                                    int startBitsLeft = bitReader.bitsLeft();
                                    com.google.android.exoplayer2.audio.AacUtil.Config audioConfig = com.google.android.exoplayer2.audio.AacUtil.parseAudioSpecificConfig(bitReader, true);
                                    codecs = audioConfig.codecs;
                                    channelCount = audioConfig.channelCount;
                                    sampleRate = audioConfig.sampleRateHz;
                                    bitReader.skipBits(configLength - (startBitsLeft - bitReader.bitsLeft()));
                                }

                                // The three-bit type decides how many following bits are skipped:
                                // 8 for type 0, 9 for 1, 6 for 3, 4 or 5, and 1 for 6 or 7; type 2
                                // throws IllegalStateException.
                                int lengthType = bitReader.readBits(3);
                                frameLengthType = lengthType;
                                if (lengthType != 0) {
                                    if (lengthType != 1) {
                                        if (lengthType != 3 && lengthType != 4 && lengthType != 5) {
                                            if (lengthType != 6 && lengthType != 7) {
                                                throw new IllegalStateException();
                                            }

                                            bitReader.skipBits(1);
                                        } else {
                                            bitReader.skipBits(6);
                                        }
                                    } else {
                                        bitReader.skipBits(9);
                                    }
                                } else {
                                    bitReader.skipBits(8);
                                }

                                boolean hasOtherData = bitReader.readBit();
                                otherDataPresent = hasOtherData;
                                otherDataLength = 0L;
                                // Version 1 uses the length-prefixed form; version 0 reads groups
                                // of a continue bit plus 8 bits, shifting earlier bytes up.
                                // Example: groups (1, 1) and (0, 32) give (1 << 8) + 32 = 288.
                                if (hasOtherData) {
                                    if (audioMuxVersion == 1) {
                                        otherDataLength = bitReader.readBits((bitReader.readBits(2) + 1) * 8);
                                    } else {
                                        boolean moreLengthBytes;
                                        do {
                                            moreLengthBytes = bitReader.readBit();
                                            otherDataLength = (otherDataLength << 8) + bitReader.readBits(8);
                                        } while (moreLengthBytes);
                                    }
                                }

                                // When this flag bit is set, the 8 bits after it are skipped.
                                if (bitReader.readBit()) {
                                    bitReader.skipBits(8);
                                }
                            } else if (!audioMuxPresent) {
                                break payload;
                            }

                            // These checks also run for frames that reuse the stored
                            // configuration, using the values saved from the last frame that
                            // carried one.
                            if (audioMuxVersionA != 0) {
                                throw ParserException.createForMalformedContainer(null, null);
                            }

                            // Only numSubframes 0 and frameLengthType 0 are accepted, which is the
                            // single-length case the loop below reads.
                            if (numSubframes != 0) {
                                throw ParserException.createForMalformedContainer(null, null);
                            }

                            if (frameLengthType != 0) {
                                throw ParserException.createForMalformedContainer(null, null);
                            }

                            // The length is a sum of bytes that continues while a byte is 255: the
                            // bytes 255, 255, 10 give 520.
                            int payloadLength = 0;
                            int lengthByte;
                            do {
                                lengthByte = bitReader.readBits(8);
                                payloadLength += lengthByte;
                            } while (lengthByte == 0xFF);

                            int bitPosition = bitReader.getPosition();
                            // On a byte boundary the buffer position is moved to the payload;
                            // otherwise the payload bits are copied to the start of the array, so
                            // sampleData can read whole bytes from position 0.
                            if ((bitPosition & 7) == 0) {
                                dataBuffer.setPosition(bitPosition >> 3);
                            } else {
                                bitReader.readBits(dataBuffer.getData(), 0, payloadLength * 8);
                                dataBuffer.setPosition(0);
                            }

                            // The sample data is written even without a timestamp, but its
                            // metadata only when timeUs is known.
                            trackOutput.sampleData(dataBuffer, payloadLength);
                            long sampleTimeUs = timeUs;
                            if (sampleTimeUs != -9223372036854775807L) {
                                // Flag value 1 is passed for every sample, and timeUs then moves
                                // forward one frame duration so later frames in the same packet
                                // get increasing times.
                                trackOutput.sampleMetadata(sampleTimeUs, 1, payloadLength, 0, null);
                                timeUs += frameDurationUs;
                            }

                            if (otherDataPresent) {
                                // Skipping the other data moves the bit position past it.
                                bitReader.skipBits((int) otherDataLength);
                            }
                        }

                        // Every finished frame, including a skipped one, sends the parser back to
                        // searching for the next header.
                        state = 0;
                    }
                    break;
            }
        }

    }

    /**
     * Clearing audioMuxPresent means frames that reuse a configuration are dropped until a frame
     * carries one again.
     */
    @Override
    public final void seek() {
        state = 0;
        timeUs = -9223372036854775807L;
        audioMuxPresent = false;
    }

    @Override
    public final void packetFinished() {
    }

    /**
     * The unset sentinel leaves timeUs alone, so timing continues from the last extrapolated
     * value.
     */
    @Override
    public final void packetStarted(long timeUs, int trackId) {
        if (timeUs != -9223372036854775807L) {
            this.timeUs = timeUs;
        }

    }

    /**
     * Requests a track of type 1 under a fresh id; the generator's format id is kept in language
     * and later used as the Format id.
     */
    @Override
    public final void createTracks(com.google.android.exoplayer2.extractor.ExtractorOutput extractorOutput, com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        com.google.android.exoplayer2.extractor.TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 1);
        trackOutput = output;
        language = idGenerator.getFormatId();
    }
}
