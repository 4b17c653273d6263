/*
 * Splits an H.265 elementary stream into NAL units and turns them into timed samples and a video
 * format for ExoPlayer. consume writes each chunk whole to the track output, then finds start
 * codes. Bytes between start codes reach the parameter-set and SEI NalBuffers through
 * appendToNalUnits, and at each start code the previous unit is closed and the next one opened.
 * SampleReader tracks where the open sample began, its time and its key-frame flag, and emits
 * metadata when a later unit ends the sample. createTracks must run before consume.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.SeiReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.NalUnitUtil;

import java.util.Collections;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class HevcReader implements ElementaryStreamReader {
  public final SeiReader seiReader;
  /**
   * Partial start-code state that NalUnitUtil.findNalUnit carries across chunks.
   */
  public final boolean[] prefixFlags;
  public final NalBuffer vpsBuffer;
  public final NalBuffer spsBuffer;
  public final NalBuffer ppsBuffer;
  public final NalBuffer prefixSeiBuffer;
  public final NalBuffer suffixSeiBuffer;
  public final ParsableByteArray scratch;

  /**
   * Running count of bytes written; unit positions and sample sizes are derived from it.
   */
  public long totalBytes;
  /**
   * Time from the latest PES header, stamped on each unit that starts after it; it begins at the
   * same unset marker that packetStarted ignores.
   */
  public long pendingTimeUs;
  public String trackId;
  public TrackOutput trackOutput;
  public HevcReader.SampleReader sampleReader;
  public boolean hasOutputFormat;

  public HevcReader(SeiReader seiReader) {
    this.seiReader = seiReader;
    this.prefixFlags = new boolean[3];
    // Each buffer collects only its NAL type: 32 VPS, 33 SPS, 34 PPS, 39 prefix SEI, 40 suffix
    // SEI.
    this.vpsBuffer = new NalBuffer(32);
    this.spsBuffer = new NalBuffer(33);
    this.ppsBuffer = new NalBuffer(34);
    this.prefixSeiBuffer = new NalBuffer(39);
    this.suffixSeiBuffer = new NalBuffer(40);
    this.pendingTimeUs = -9223372036854775807L;
    this.scratch = new ParsableByteArray();
  }

  @Override
  public final void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    this.trackId = idGenerator.getFormatId();
    this.trackOutput = extractorOutput.track(idGenerator.getTrackId(), 2);
    this.sampleReader = new SampleReader(this.trackOutput);
    this.seiReader.createTracks(extractorOutput, idGenerator);
  }

  @Override
  public final void seek() {
    this.totalBytes = 0L;
    this.pendingTimeUs = -9223372036854775807L;
    NalUnitUtil.clearPrefixFlags(this.prefixFlags);
    this.vpsBuffer.reset();
    this.spsBuffer.reset();
    this.ppsBuffer.reset();
    this.prefixSeiBuffer.reset();
    this.suffixSeiBuffer.reset();
    HevcReader.SampleReader reader = this.sampleReader;
    if (reader != null) {
      reader.waitingForNalHeader = false;
      reader.isFirstSlice = false;
      reader.prefixSeen = false;
      reader.hasSample = false;
      reader.inSeiPrefix = false;
    }
  }

  @Override
  public final void packetStarted(long pesTimeUs, int flags) {
    if (pesTimeUs != -9223372036854775807L) {
      this.pendingTimeUs = pesTimeUs;
    }
  }

  @Override
  public final void consume(ParsableByteArray data) {
    com.google.android.exoplayer2.util.Assertions.checkStateNotNull(this.trackOutput);
    int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
    while (true) {
      int limit = data.limit();
      int offset = data.getPosition();
      int bytesAvailable = limit - offset;
      if (bytesAvailable <= 0) {
        return;
      }
      byte[] dataArray = data.getData();
      this.totalBytes += (long) bytesAvailable;
      // sampleData reads the bytes out of data, so the outer loop's next pass finds none left and
      // returns.
      this.trackOutput.sampleData(data, bytesAvailable);
      int nextOffset;
      for (; offset < limit; offset = nextOffset) {
        int nalUnitOffset = NalUnitUtil.findNalUnit(dataArray, offset, limit, this.prefixFlags);
        if (nalUnitOffset == limit) {
          // No further NAL unit start in this chunk: keep the rest for the pending units.
          this.appendToNalUnits(dataArray, offset, limit);
          return;
        }
        // findNalUnit points at the three-byte start code, so the header byte is three further on.
        // Bits 1 to 6 of that byte are the type; for example, 0x40 gives (0x40 & 0x7e) >> 1 = 32.
        nextOffset = nalUnitOffset + 3;
        int nalUnitType = (dataArray[nextOffset] & 0x7e) >> 1;
        int lengthToNalStart = nalUnitOffset - offset;
        if (lengthToNalStart > 0) {
          this.appendToNalUnits(dataArray, offset, nalUnitOffset);
        }
        int bytesWrittenPastNalStart = limit - nalUnitOffset;
        // Absolute position of this start code. Example: with 1000 bytes written in total, limit
        // 200 and the start code at 150, the unit begins at 950.
        long absolutePosition = this.totalBytes - bytesWrittenPastNalStart;
        int discardPadding;
        // A negative distance means the start code began in the previous chunk; those bytes were
        // already appended and are trimmed from the open units.
        if (lengthToNalStart < 0) {
          discardPadding = -lengthToNalStart;
        } else {
          discardPadding = 0;
        }
        long pesTimeUs = this.pendingTimeUs;

        // Close the previous NAL unit in the sample reader.
        HevcReader.SampleReader reader = this.sampleReader;
        boolean formatWritten = this.hasOutputFormat;
        // The first slice after a prefix run only takes the key-frame flag, since the sample
        // already began at the prefix.
        if (reader.inSeiPrefix && reader.isFirstSlice) {
          reader.pendingKeyFrame = reader.isKeyFrame;
          reader.inSeiPrefix = false;
        } else if (reader.prefixSeen || reader.isFirstSlice) {
          // Emits the open sample, which ends where the closing unit began. Its size is that
          // position minus the sample start, and its offset counts every byte written after that
          // position.
          if (formatWritten && reader.hasSample) {
            long nalPosition = reader.sampleTimeUs;
            int sampleOffset = (int) (absolutePosition - nalPosition) + bytesWrittenPastNalStart;
            long sampleTime = reader.pendingTimeUs;
            if (sampleTime != -9223372036854775807L) {
              int flags = reader.pendingKeyFrame ? 1 : 0;
              int sampleSize = (int) (nalPosition - reader.prevSampleTimeUs);
              reader.output.sampleMetadata(sampleTime, flags, sampleSize, sampleOffset, null);
            }
          }
          // The closing unit becomes the start of the next sample, taking its time and key-frame
          // flag.
          reader.prevSampleTimeUs = reader.sampleTimeUs;
          reader.pendingTimeUs = reader.timeUs;
          reader.pendingKeyFrame = reader.isKeyFrame;
          reader.hasSample = true;
        }

        if (!this.hasOutputFormat) {
          this.vpsBuffer.endNalUnit(discardPadding);
          this.spsBuffer.endNalUnit(discardPadding);
          this.ppsBuffer.endNalUnit(discardPadding);
          // Until all three parameter sets are complete, every unit keeps being offered to the
          // three buffers.
          if (this.vpsBuffer.isCompleted && this.spsBuffer.isCompleted && this.ppsBuffer.isCompleted) {
            TrackOutput output = this.trackOutput;
            String formatId = this.trackId;
            int vpsLength = this.vpsBuffer.nalLength;
            // Initialization data is the VPS, SPS and PPS bytes back to back, in that order.
            byte[] initializationData = new byte[this.spsBuffer.nalLength + vpsLength + this.ppsBuffer.nalLength];
            System.arraycopy(this.vpsBuffer.nalData, 0, initializationData, 0, vpsLength);
            System.arraycopy(this.spsBuffer.nalData, 0, initializationData, this.vpsBuffer.nalLength, this.spsBuffer.nalLength);
            System.arraycopy(this.ppsBuffer.nalData, 0, initializationData, this.vpsBuffer.nalLength + this.spsBuffer.nalLength, this.ppsBuffer.nalLength);
            NalUnitUtil.H265SpsData spsData = NalUnitUtil.parseH265SpsNalUnit(this.spsBuffer.nalData, 3, this.spsBuffer.nalLength);
            String codecs = com.google.android.exoplayer2.util.CodecSpecificDataUtil.buildHevcCodecString(spsData.generalProfileSpace, spsData.generalTierFlag, spsData.generalProfileIdc, spsData.generalProfileCompatibilityFlags, spsData.constraintBytes, spsData.generalLevelIdc);
            com.google.android.exoplayer2.Format.Builder formatBuilder = new com.google.android.exoplayer2.Format.Builder();
            formatBuilder.setId(formatId);
            formatBuilder.setSampleMimeType("video/hevc");
            formatBuilder.setCodecs(codecs);
            formatBuilder.setWidth(spsData.width);
            formatBuilder.setHeight(spsData.height);
            formatBuilder.setPixelWidthHeightRatio(spsData.pixelWidthHeightRatio);
            formatBuilder.setInitializationData(Collections.singletonList(initializationData));
            output.format(formatBuilder.build());
            this.hasOutputFormat = true;
          }
        }

        if (this.prefixSeiBuffer.endNalUnit(discardPadding)) {
          byte[] nalData = this.prefixSeiBuffer.nalData;
          // unescapeStream removes emulation-prevention bytes in place and returns the new length,
          // which bounds scratch.
          this.scratch.reset(this.prefixSeiBuffer.nalData, NalUnitUtil.unescapeStream(nalData, this.prefixSeiBuffer.nalLength));
          // Skip the NAL unit header and start code before the SEI payload.
          this.scratch.skipBytes(5);
          this.seiReader.consume(pesTimeUs, this.scratch);
        }
        if (this.suffixSeiBuffer.endNalUnit(discardPadding)) {
          byte[] nalData = this.suffixSeiBuffer.nalData;
          this.scratch.reset(this.suffixSeiBuffer.nalData, NalUnitUtil.unescapeStream(nalData, this.suffixSeiBuffer.nalLength));
          this.scratch.skipBytes(5);
          this.seiReader.consume(pesTimeUs, this.scratch);
        }

        // Start the new NAL unit in the sample reader.
        boolean hasFormat = this.hasOutputFormat;
        // Opens the next unit; sampleTimeUs holds its absolute byte position.
        reader.isFirstSlice = false;
        reader.prefixSeen = false;
        reader.timeUs = pesTimeUs;
        reader.prefixBytesRead = 0;
        reader.sampleTimeUs = absolutePosition;
        // Non-VCL units other than suffix SEI end an open sample before any prefix starts; the
        // offset passed is the number of bytes already written past this start code.
        if (nalUnitType >= 32 && nalUnitType != 40) {
          if (reader.hasSample && !reader.inSeiPrefix) {
            if (hasFormat) {
              long sampleTime = reader.pendingTimeUs;
              if (sampleTime != -9223372036854775807L) {
                int flags = reader.pendingKeyFrame ? 1 : 0;
                int sampleSize = (int) (absolutePosition - reader.prevSampleTimeUs);
                reader.output.sampleMetadata(sampleTime, flags, sampleSize, bytesWrittenPastNalStart, null);
              }
            }
            reader.hasSample = false;
          }
          // VPS, SPS, PPS, type 35 and prefix SEI begin a prefix run; prefixSeen is true only for
          // the first unit of the run.
          if (32 <= nalUnitType && nalUnitType <= 35 || nalUnitType == 39) {
            reader.prefixSeen = !reader.inSeiPrefix;
            reader.inSeiPrefix = true;
          }
        }
        boolean isKeyFrame;
        // Types 16 to 21 are IRAP pictures and mark key frames.
        if (nalUnitType >= 16 && nalUnitType <= 21) {
          isKeyFrame = true;
        } else {
          isKeyFrame = false;
        }
        reader.isKeyFrame = isKeyFrame;
        // For these types appendToNalUnits still has to read the first-slice flag from the unit's
        // payload.
        reader.waitingForNalHeader = isKeyFrame || nalUnitType <= 9;

        if (!this.hasOutputFormat) {
          this.vpsBuffer.startNalUnit(nalUnitType);
          this.spsBuffer.startNalUnit(nalUnitType);
          this.ppsBuffer.startNalUnit(nalUnitType);
        }
        this.prefixSeiBuffer.startNalUnit(nalUnitType);
        this.suffixSeiBuffer.startNalUnit(nalUnitType);
      }
    }
  }

  @Override
  public final void packetFinished() {
  }

  @RequiresNonNull({"sampleReader"})
  public final void appendToNalUnits(byte[] data, int offset, int limit) {
    HevcReader.SampleReader reader = this.sampleReader;
    if (reader.waitingForNalHeader) {
      int lastRetainedHeaderBytes = reader.prefixBytesRead;
      int headerDataIndex = offset + 2 - lastRetainedHeaderBytes;
      if (headerDataIndex < limit) {
        // The top bit of the first byte after the two-byte header holds the flag.
        reader.isFirstSlice = (data[headerDataIndex] & 128) != 0;
        reader.waitingForNalHeader = false;
      } else {
        reader.prefixBytesRead = lastRetainedHeaderBytes + (limit - offset);
      }
    }

    if (!this.hasOutputFormat) {
      this.vpsBuffer.appendToNalUnit(data, offset, limit);
      this.spsBuffer.appendToNalUnit(data, offset, limit);
      this.ppsBuffer.appendToNalUnit(data, offset, limit);
    }

    this.prefixSeiBuffer.appendToNalUnit(data, offset, limit);
    this.suffixSeiBuffer.appendToNalUnit(data, offset, limit);
  }

  /**
   * Per-track state for the open unit and the open sample: sampleTimeUs and prevSampleTimeUs are
   * absolute byte positions, and timeUs and pendingTimeUs are PES times.
   */
  public static final class SampleReader {
    public final TrackOutput output;
    public boolean isKeyFrame;
    public boolean waitingForNalHeader;
    public boolean isFirstSlice;
    public boolean prefixSeen;
    public boolean pendingKeyFrame;
    public boolean hasSample;
    public boolean inSeiPrefix;
    public long sampleTimeUs;
    public long prevSampleTimeUs;
    public long pendingTimeUs;
    public long timeUs;
    public int prefixBytesRead;

    public SampleReader(TrackOutput output) {
      this.output = output;
    }
  }
}
