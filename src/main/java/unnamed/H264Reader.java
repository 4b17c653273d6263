/*
 * Splits an H.264 Annex B byte stream from transport-stream packets into video samples.
 * createTracks must run first, because it creates the TrackOutput and the SampleTrackState.
 * consume forwards every byte to the output and splits the data at start codes. It feeds SPS, PPS
 * and SEI bytes into NalBuffers, passes slice-header bytes to SampleTrackState through
 * parseNalData, and writes sample metadata at each picture boundary. packetStarted supplies the
 * timestamp and a random-access flag for the NAL units that follow, and seek clears the parsing
 * state but keeps the parameter sets already parsed.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;
import com.google.android.exoplayer2.util.Util;
import unnamed.H264Reader.SampleTrackState.SliceHeaderState;

import com.google.android.exoplayer2.extractor.ts.SeiReader;
import com.google.android.exoplayer2.util.Assertions;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class H264Reader implements ElementaryStreamReader {
    public final boolean allowIdrFrames;
    /**
     * When true, parameter sets are still parsed after the format is written, and full slice
     * headers are compared to find where each picture starts; when false, only an access unit
     * delimiter (type 9) ends a sample.
     */
    public final boolean allowSeiFrames;
    public TrackOutput output;
    /**
     * Receives each completed SEI NAL unit, unescaped, together with the current packet timestamp;
     * createTracks registers its tracks.
     */
    public final SeiReader timestampAdjuster;
    /**
     * Carries partial start-code matches from one consume call to the next, so a 00 00 01 prefix
     * split across two chunks is still found; seek clears it.
     */
    public final boolean[] prefixFlags;
    public final NalBuffer sps;
    public final NalBuffer pps;
    public final NalBuffer sei;
    public SampleTrackState trackState;
    /**
     * Running count of bytes passed to consume since the last seek; turns array offsets into
     * absolute stream positions.
     */
    public long totalBytes;
    /**
     * Set from bit 2 of the packetStarted flags and kept until a sample is marked as a keyframe or
     * seek runs; it is the keyframe hint for type-1 slices when allowIdrFrames is false.
     */
    public boolean seiFlag;
    /**
     * Reused for each SEI unit so that no array is allocated per message.
     */
    public final ParsableByteArray scratchBuffer;
    /**
     * Timestamp from the most recent packetStarted that carried one, or -9223372036854775807L
     * (ExoPlayer's unset time) until then; a sample that starts with the unset time gets no
     * metadata.
     */
    public long lastSampleTime;
    public String trackId;
    /**
     * Set once the first complete SPS and PPS pair has produced a Format; after that, SPS and PPS
     * are parsed only when allowSeiFrames is set.
     */
    public boolean formatWritten;

    public H264Reader(SeiReader timestampAdjuster, boolean allowIdrFrames, boolean allowSeiFrames) {
        this.timestampAdjuster = timestampAdjuster;
        this.allowIdrFrames = allowIdrFrames;
        this.allowSeiFrames = allowSeiFrames;
        this.prefixFlags = new boolean[3];
        this.sps = new NalBuffer(7);
        this.pps = new NalBuffer(8);
        this.sei = new NalBuffer(6);
        lastSampleTime = -9223372036854775807L;
        this.scratchBuffer = new ParsableByteArray();
    }

    @Override
    public final void consume(ParsableByteArray data) {
        // createTracks must have run; otherwise output is null and the assertion fails.
        Assertions.checkNotNull(this.output);
        int code = Util.SDK_INT;
        int dataOffset = data.getPosition();
        int dataLimit = data.limit();
        byte[] dataArray = data.getData();
        // All bytes are counted and written to the track before any parsing, so sample metadata
        // can later refer back to data that has already been written.
        totalBytes += dataLimit - dataOffset;
        this.output.sampleData(data, dataLimit - dataOffset);
        while (true) {
            // findNalUnit returns the offset of the next start code prefix, or dataLimit when none
            // is left; the remaining bytes then belong to the current NAL unit, are buffered, and
            // wait for the next call.
            int nalUnitOffset = NalUnitUtil.findNalUnit(dataArray, dataOffset, dataLimit, this.prefixFlags);
            if (nalUnitOffset == dataLimit) {
                parseNalData(dataArray, dataOffset, dataLimit);
                return;
            }
            // The byte after the three-byte prefix is the NAL header, and its low five bits give
            // the H.264 unit type: 7 SPS, 8 PPS, 6 SEI, 5 IDR slice, 1 non-IDR slice, 2 slice data
            // partition A, 9 access unit delimiter.
            int nalUnitType = dataArray[nalUnitOffset + 3] & 31;
            int lengthToNalUnit = nalUnitOffset - dataOffset;
            // Bytes between the read position and the new start code complete the NAL unit that
            // was already open.
            if (lengthToNalUnit > 0) {
                parseNalData(dataArray, dataOffset, nalUnitOffset);
            }
            int bytesWrittenPastPosition = dataLimit - nalUnitOffset;
            // Absolute offset of the new start code: with totalBytes 1000 after this chunk,
            // dataLimit 200 and nalUnitOffset 150, 50 bytes lie past it, so it starts at 950.
            long absolutePosition = totalBytes - bytesWrittenPastPosition;
            // A negative distance means the prefix began in the previous chunk, whose bytes were
            // already appended; that count goes to each buffer's endNalUnit, and zero goes
            // otherwise.
            int endNalUnit = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;
            long pesTimeUs = lastSampleTime;
            boolean formatWritten = this.formatWritten;
            NalBuffer sps = this.sps;
            NalBuffer pps = this.pps;
            // The SPS and PPS buffers are ended before the new unit starts, so a parameter set
            // that has just finished can be read; they are fed under the same condition as in
            // parseNalData.
            if (!formatWritten || this.trackState.allowSeiFrames) {
                sps.endNalUnit(endNalUnit);
                pps.endNalUnit(endNalUnit);
                if (!this.formatWritten) {
                    if (sps.isCompleted && pps.isCompleted) {
                        // The first time both are complete, copies of their bytes become the
                        // Format's initialization data, and their parsed forms seed the id maps
                        // that slice parsing looks up.
                        ArrayList<byte[]> initializationData = new ArrayList<>();
                        initializationData.add(Arrays.copyOf(sps.nalData, sps.nalLength));
                        initializationData.add(Arrays.copyOf(pps.nalData, pps.nalLength));
                        NalUnitUtil.SpsData parseSps = NalUnitUtil.parseSpsNalUnit(sps.nalData, 3, sps.nalLength);
                        ParsableNalUnitBitArray ppsReader = new ParsableNalUnitBitArray(pps.nalData, 4, pps.nalLength);
                        // PPS fields in stream order: pps id, sps id, one flag bit that is
                        // skipped, then the flag that decides whether frame slice headers carry a
                        // bottom-field picture order delta.
                        int ppsId = ppsReader.readUnsignedExpGolombCodedInt();
                        int spsId = ppsReader.readUnsignedExpGolombCodedInt();
                        ppsReader.skipBit();
                        boolean bottomFieldPicOrderPresent = ppsReader.readBit();
                        NalUnitUtil.PpsData parsePps = new NalUnitUtil.PpsData(ppsId, spsId, bottomFieldPicOrderPresent);
                        String buildCodecsString = CodecSpecificDataUtil.buildAvcCodecString(parseSps.profileIdc, parseSps.constraintsFlagsAndReservedZero2Bits, parseSps.levelIdc);
                        com.google.android.exoplayer2.Format.Builder supportsDV = new com.google.android.exoplayer2.Format.Builder();
                        supportsDV.setId(this.trackId);
                        supportsDV.setSampleMimeType("video/avc");
                        supportsDV.setCodecs(buildCodecsString);
                        supportsDV.setWidth(parseSps.width);
                        supportsDV.setHeight(parseSps.height);
                        supportsDV.setPixelWidthHeightRatio(parseSps.pixelWidthHeightRatio);
                        supportsDV.setInitializationData(initializationData);
                        this.output.format(supportsDV.build());
                        this.formatWritten = true;
                        this.trackState.spsArray.append(parseSps.seqParameterSetId, parseSps);
                        this.trackState.ppsArray.append(ppsId, parsePps);
                        // Resetting both buffers lets them collect the next SPS and PPS.
                        sps.reset();
                        pps.reset();
                    }
                } else if (sps.isCompleted) {
                    NalUnitUtil.SpsData parseSps2 = NalUnitUtil.parseSpsNalUnit(sps.nalData, 3, sps.nalLength);
                    this.trackState.spsArray.append(parseSps2.seqParameterSetId, parseSps2);
                    sps.reset();
                } else if (pps.isCompleted) {
                    ParsableNalUnitBitArray ppsReader = new ParsableNalUnitBitArray(pps.nalData, 4, pps.nalLength);
                    int ppsId = ppsReader.readUnsignedExpGolombCodedInt();
                    int spsId = ppsReader.readUnsignedExpGolombCodedInt();
                    ppsReader.skipBit();
                    boolean bottomFieldPicOrderPresent = ppsReader.readBit();
                    NalUnitUtil.PpsData parsePps2 = new NalUnitUtil.PpsData(ppsId, spsId, bottomFieldPicOrderPresent);
                    this.trackState.ppsArray.append(ppsId, parsePps2);
                    pps.reset();
                }
            }
            NalBuffer sei = this.sei;
            // endNalUnit reports whether an SEI unit has just completed; emulation-prevention
            // bytes are removed, and reading starts at offset 4 of the unescaped data before the
            // data goes to timestampAdjuster.
            if (sei.endNalUnit(endNalUnit)) {
                int unescapeStream = NalUnitUtil.unescapeStream(sei.nalData, sei.nalLength);
                ParsableByteArray data2 = this.scratchBuffer;
                data2.reset(sei.nalData, unescapeStream);
                data2.setPosition(4);
                this.timestampAdjuster.consume(pesTimeUs, data2);
            }
            // The checks below use nalType and the slice headers of the NAL unit that has just
            // ended; nalType switches to the new unit only further down.
            SampleTrackState sampleTrackState = this.trackState;
            boolean writingSample = this.formatWritten;
            boolean randomAccess = this.seiFlag;
            // A sample ends at an access unit delimiter or where a slice starts a new picture.
            sampleBoundary:
            {
                if (sampleTrackState.nalType != 9) {
                    if (!sampleTrackState.allowSeiFrames) {
                        break sampleBoundary;
                    }
                    // A new picture starts when the current header differs from the previous one
                    // in frame number, PPS id, field flags, reference status, the picture order
                    // values for its POC type, IDR status or IDR picture id. An incomplete current
                    // header never starts one, and a complete header after an incomplete previous
                    // one always does.
                    SliceHeaderState current = sampleTrackState.currentSlice;
                    SliceHeaderState previous = sampleTrackState.previousSlice;
                    boolean firstSliceOfPicture;
                    if (current.complete) {
                        if (previous.complete) {
                            NalUnitUtil.SpsData currentSps = current.paramSet;
                            Assertions.checkNotNull(currentSps);
                            NalUnitUtil.SpsData previousSps = previous.paramSet;
                            Assertions.checkNotNull(previousSps);
                            if (current.frameNum == previous.frameNum && current.ppsId == previous.ppsId
                                    && current.fieldPic == previous.fieldPic
                                    && (!current.hasBottomField || !previous.hasBottomField || current.bottomField == previous.bottomField)) {
                                int nalRefIdc = current.nalRefIdc;
                                int previousNalRefIdc = previous.nalRefIdc;
                                // Reference status compares only zero against non-zero: nalRefIdc
                                // 1 and 3 count as the same picture, while 0 and 2 do not.
                                if (nalRefIdc == previousNalRefIdc || nalRefIdc != 0 && previousNalRefIdc != 0) {
                                    int previousPocType = previousSps.picOrderCountType;
                                    int pocType = currentSps.picOrderCountType;
                                    boolean isIdr;
                                    if ((pocType != 0 || previousPocType != 0
                                            || current.picOrderCntLsb == previous.picOrderCntLsb && current.deltaPocBottom == previous.deltaPocBottom)
                                            && (pocType != 1 || previousPocType != 1
                                            || current.deltaPocZero0 == previous.deltaPocZero0 && current.deltaPocZero1 == previous.deltaPocZero1)
                                            && (isIdr = current.isIdr) == previous.isIdr && (!isIdr || current.idrPicId == previous.idrPicId)) {
                                        firstSliceOfPicture = false;
                                    } else {
                                        firstSliceOfPicture = true;
                                    }
                                } else {
                                    firstSliceOfPicture = true;
                                }
                            } else {
                                firstSliceOfPicture = true;
                            }
                        } else {
                            firstSliceOfPicture = true;
                        }
                    } else {
                        firstSliceOfPicture = false;
                    }
                    if (!firstSliceOfPicture) {
                        break sampleBoundary;
                    }
                }
                // Nothing is written before the format exists or before a first boundary has
                // opened a sample.
                if (writingSample && sampleTrackState.sampleStarted) {
                    long nalUnitPosition = sampleTrackState.sampleTimeUs;
                    // Example: a sample begun at byte 100, an ending unit at 900 and a new start
                    // code at 950 with 50 bytes past it give size 800 and offset 100, so the
                    // sample covers bytes 100 to 899, ending 100 bytes before the write position
                    // of 1000.
                    int readLength = bytesWrittenPastPosition + (int) (absolutePosition - nalUnitPosition);
                    long sampleTimeUs = sampleTrackState.prevPendingTimeUs;
                    if (sampleTimeUs != -9223372036854775807L) {
                        // Flag value 1 marks the sample as a keyframe for the TrackOutput.
                        int flags = sampleTrackState.sampleIsKeyframe ? 1 : 0;
                        int prevSampleOffset = (int) (nalUnitPosition - sampleTrackState.prevSampleTimeUs);
                        sampleTrackState.output.sampleMetadata(sampleTimeUs, flags, prevSampleOffset, readLength, null);
                    }
                }
                // The NAL unit that just ended opens the next sample: its position and timestamp
                // become the sample's start, and keyframe status begins again as false.
                sampleTrackState.prevSampleTimeUs = sampleTrackState.sampleTimeUs;
                sampleTrackState.prevPendingTimeUs = sampleTrackState.pendingTimeUs;
                sampleTrackState.sampleIsKeyframe = false;
                sampleTrackState.sampleStarted = true;
            }
            if (sampleTrackState.allowIdrFrames) {
                SliceHeaderState currentSlice = sampleTrackState.currentSlice;
                if (currentSlice.hasType) {
                    int sliceType = currentSlice.sliceType;
                    randomAccess = sliceType == 7 || sliceType == 2;
                } else {
                    randomAccess = false;
                }
            }
            boolean keyframe = sampleTrackState.sampleIsKeyframe;
            int nalType = sampleTrackState.nalType;
            // A sample becomes a keyframe once it holds an IDR slice (type 5), or a type-1 slice
            // while randomAccess holds; the flag stays set until the next boundary, and marking it
            // clears seiFlag so the packet flag is not carried on to later samples.
            if (sampleTrackState.sampleIsKeyframe = keyframe | (nalType == 5 || randomAccess && nalType == 1)) {
                this.seiFlag = false;
            }
            long nalUnitTimeUs = lastSampleTime;
            if (!this.formatWritten || this.trackState.allowSeiFrames) {
                sps.startNalUnit(nalUnitType);
                pps.startNalUnit(nalUnitType);
            }
            sei.startNalUnit(nalUnitType);
            SampleTrackState state = this.trackState;
            state.nalType = nalUnitType;
            state.pendingTimeUs = nalUnitTimeUs;
            // sampleTimeUs stores the byte position of the new unit's start code and pendingTimeUs
            // stores its timestamp; both become the next sample's start at the following boundary.
            state.sampleTimeUs = absolutePosition;
            // Slice headers are parsed for type-1 slices when allowIdrFrames is set, and for types
            // 5, 1 and 2 when allowSeiFrames is set. Swapping the two header objects keeps the
            // last header as previousSlice, while the older object is cleared and refilled without
            // any allocation.
            if (state.allowIdrFrames && nalUnitType == 1
                    || state.allowSeiFrames && (nalUnitType == 5 || nalUnitType == 1 || nalUnitType == 2)) {
                SliceHeaderState sliceHeaderState = state.previousSlice;
                state.previousSlice = state.currentSlice;
                state.currentSlice = sliceHeaderState;
                sliceHeaderState.hasType = false;
                sliceHeaderState.complete = false;
                // Header bytes are gathered again from the front of nalBuffer.
                state.bufferLength = 0;
                state.parsingSlice = true;
            }
            // Scanning resumes after the three prefix bytes, so the same start code is not found
            // again.
            dataOffset = nalUnitOffset + 3;
        }
    }

    /**
     * Appends one chunk of the current NAL unit to each buffer that is collecting and, while a
     * slice header is being read, parses the header again over all bytes gathered so far. Each
     * early return leaves parsingSlice true, so the next chunk retries from the first byte with
     * more data. parsingSlice becomes false once the needed fields are stored or the PPS id is
     * unknown.
     */
    @RequiresNonNull("sampleReader")
    public final void parseNalData(byte[] nalData, int offset, int limit) {
        if (!formatWritten || trackState.allowSeiFrames) {
            sps.appendToNalUnit(nalData, offset, limit);
            pps.appendToNalUnit(nalData, offset, limit);
        }
        sei.appendToNalUnit(nalData, offset, limit);
        SampleTrackState state = this.trackState;
        if (state.parsingSlice) {
            int readLength = limit - offset;
            byte[] buffer = state.nalBuffer;
            int length = buffer.length;
            int required = state.bufferLength + readLength;
            // Growing to twice the needed size keeps copies rare: 100 bytes held plus 50 new needs
            // 150, so a 128-byte buffer becomes 300.
            if (length < required) {
                state.nalBuffer = Arrays.copyOf(buffer, required * 2);
            }
            System.arraycopy(nalData, offset, state.nalBuffer, state.bufferLength, readLength);
            int bufferLength = state.bufferLength += readLength;
            ParsableNalUnitBitArray bitReader = state.bitReader;
            bitReader.reset(state.nalBuffer, 0, bufferLength);
            // The first byte is the NAL header (one forbidden bit, two bits of nal_ref_idc, five
            // type bits); after it, first_mb_in_slice is skipped and slice_type is read, both
            // Exp-Golomb coded.
            if (bitReader.canReadBits(8)) {
                bitReader.skipBit();
                int nalRefIdc = bitReader.readBits(2);
                bitReader.skipBits(5);
                if (bitReader.canReadExpGolombCodedNum()) {
                    bitReader.readUnsignedExpGolombCodedInt();
                    if (bitReader.canReadExpGolombCodedNum()) {
                        int sliceType = bitReader.readUnsignedExpGolombCodedInt();
                        // Without allowSeiFrames only the slice type is needed, for keyframe
                        // detection, so parsing stops here.
                        if (!state.allowSeiFrames) {
                            state.parsingSlice = false;
                            SliceHeaderState sliceHeaderState = state.currentSlice;
                            sliceHeaderState.sliceType = sliceType;
                            sliceHeaderState.hasType = true;
                        } else if (bitReader.canReadExpGolombCodedNum()) {
                            int ppsId = bitReader.readUnsignedExpGolombCodedInt();
                            SparseArray<NalUnitUtil.PpsData> ppsArray = state.ppsArray;
                            // A slice that names a PPS not yet seen cannot be read further, so
                            // parsing stops and the header stays incomplete, which the boundary
                            // check in consume treats as no new picture.
                            if (ppsArray.indexOfKey(ppsId) < 0) {
                                state.parsingSlice = false;
                            } else {
                                NalUnitUtil.PpsData pps = ppsArray.get(ppsId);
                                NalUnitUtil.SpsData sps = state.spsArray.get(pps.seqParameterSetId);
                                // With separate colour planes, a 2-bit colour plane id comes
                                // before frame_num.
                                if (sps.separateColorPlaneFlag) {
                                    if (!bitReader.canReadBits(2)) {
                                        return;
                                    }
                                    bitReader.skipBits(2);
                                }
                                // The width of frame_num in bits comes from the SPS that this
                                // slice's PPS refers to.
                                int frameNumBits = sps.frameNumLength;
                                if (bitReader.canReadBits(frameNumBits)) {
                                    int frameNum = bitReader.readBits(frameNumBits);
                                    boolean fieldPic;
                                    boolean bottomField;
                                    boolean hasBottomField;
                                    // Field flags are present only when the SPS allows field
                                    // coding; a bottom-field bit follows only for field pictures.
                                    if (!sps.frameMbsOnlyFlag) {
                                        if (!bitReader.canReadBits(1)) {
                                            return;
                                        }
                                        fieldPic = bitReader.readBit();
                                        if (fieldPic) {
                                            if (!bitReader.canReadBits(1)) {
                                                return;
                                            }
                                            bottomField = bitReader.readBit();
                                            hasBottomField = true;
                                        } else {
                                            bottomField = false;
                                            hasBottomField = false;
                                        }
                                    } else {
                                        fieldPic = false;
                                        bottomField = false;
                                        hasBottomField = false;
                                    }
                                    // idr_pic_id is present only in IDR slices (type 5); other
                                    // slices compare as 0.
                                    boolean isIdr = state.nalType == 5;
                                    int idrPicId;
                                    if (isIdr) {
                                        if (!bitReader.canReadExpGolombCodedNum()) {
                                            return;
                                        }
                                        idrPicId = bitReader.readUnsignedExpGolombCodedInt();
                                    } else {
                                        idrPicId = 0;
                                    }
                                    boolean bottomFieldPicOrderPresent = pps.bottomFieldPicOrderInFramePresentFlag;
                                    int picOrderCntType = sps.picOrderCountType;
                                    int picOrderCntLsb;
                                    int deltaPocBottom;
                                    int deltaPocZero0;
                                    int deltaPocZero1;
                                    // POC type 0 carries an LSB field whose width comes from the
                                    // SPS, plus a signed bottom delta for frames when the PPS flag
                                    // is set. Type 1, when its deltas are not always zero, carries
                                    // one or two signed deltas. Other types carry none, and all
                                    // four values stay 0.
                                    if (picOrderCntType == 0) {
                                        int lsbBits = sps.picOrderCntLsbLength;
                                        if (!bitReader.canReadBits(lsbBits)) {
                                            return;
                                        }
                                        picOrderCntLsb = bitReader.readBits(lsbBits);
                                        if (bottomFieldPicOrderPresent && !fieldPic) {
                                            if (!bitReader.canReadExpGolombCodedNum()) {
                                                return;
                                            }
                                            deltaPocBottom = bitReader.readSignedExpGolombCodedInt();
                                        } else {
                                            deltaPocBottom = 0;
                                        }
                                        deltaPocZero0 = 0;
                                        deltaPocZero1 = 0;
                                    } else if (picOrderCntType == 1 && !sps.deltaPicOrderAlwaysZeroFlag) {
                                        if (!bitReader.canReadExpGolombCodedNum()) {
                                            return;
                                        }
                                        deltaPocZero0 = bitReader.readSignedExpGolombCodedInt();
                                        if (bottomFieldPicOrderPresent && !fieldPic) {
                                            if (!bitReader.canReadExpGolombCodedNum()) {
                                                return;
                                            }
                                            deltaPocZero1 = bitReader.readSignedExpGolombCodedInt();
                                            deltaPocBottom = 0;
                                            picOrderCntLsb = 0;
                                        } else {
                                            picOrderCntLsb = 0;
                                            deltaPocZero1 = 0;
                                            deltaPocBottom = 0;
                                        }
                                    } else {
                                        deltaPocZero0 = 0;
                                        picOrderCntLsb = 0;
                                        deltaPocZero1 = 0;
                                        deltaPocBottom = 0;
                                    }
                                    // Fields are written only after every read has succeeded, so a
                                    // partly read header never mixes with older values; complete
                                    // and hasType then let consume compare it.
                                    SliceHeaderState sliceHeaderState = state.currentSlice;
                                    sliceHeaderState.paramSet = sps;
                                    sliceHeaderState.nalRefIdc = nalRefIdc;
                                    sliceHeaderState.sliceType = sliceType;
                                    sliceHeaderState.frameNum = frameNum;
                                    sliceHeaderState.ppsId = ppsId;
                                    sliceHeaderState.fieldPic = fieldPic;
                                    sliceHeaderState.hasBottomField = hasBottomField;
                                    sliceHeaderState.bottomField = bottomField;
                                    sliceHeaderState.isIdr = isIdr;
                                    sliceHeaderState.idrPicId = idrPicId;
                                    sliceHeaderState.picOrderCntLsb = picOrderCntLsb;
                                    sliceHeaderState.deltaPocBottom = deltaPocBottom;
                                    sliceHeaderState.deltaPocZero0 = deltaPocZero0;
                                    sliceHeaderState.deltaPocZero1 = deltaPocZero1;
                                    sliceHeaderState.complete = true;
                                    sliceHeaderState.hasType = true;
                                    state.parsingSlice = false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the byte count, timestamp, random-access flag, prefix matches, NAL buffers and slice
     * parsing. formatWritten and the SPS and PPS maps are kept, so slices after the seek can still
     * be parsed; trackState is null if createTracks has not run.
     */
    @Override
    public final void seek() {
        totalBytes = 0L;
        this.seiFlag = false;
        lastSampleTime = -9223372036854775807L;
        NalUnitUtil.clearPrefixFlags(prefixFlags);
        sps.reset();
        pps.reset();
        sei.reset();
        SampleTrackState sampleTrackState = this.trackState;
        if (sampleTrackState != null) {
            sampleTrackState.parsingSlice = false;
            sampleTrackState.sampleStarted = false;
            SliceHeaderState sliceHeaderState = sampleTrackState.currentSlice;
            sliceHeaderState.hasType = false;
            sliceHeaderState.complete = false;
        }
    }

    @Override
    public final void packetFinished() {
    }

    /**
     * A packet without a timestamp keeps the previous one; flag bit 2 is ORed in, so it stays set
     * until a keyframe or seek clears it.
     */
    @Override
    public final void packetStarted(long timeUs, int flags) {
        if (timeUs != -9223372036854775807L) {
            lastSampleTime = timeUs;
        }
        this.seiFlag = ((flags & 2) != 0) | this.seiFlag;
    }

    /**
     * generateNewId must come before getFormatId and getTrackId; track type 2 is ExoPlayer's video
     * type, and timestampAdjuster registers its own tracks with the same generator.
     */
    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        this.trackId = idGenerator.getFormatId();
        TrackOutput track = extractorOutput.track(idGenerator.getTrackId(), 2);
        this.output = track;
        this.trackState = new SampleTrackState(track, this.allowIdrFrames, this.allowSeiFrames);
        this.timestampAdjuster.createTracks(extractorOutput, idGenerator);
    }

    /**
     * Per-track slice and sample state shared by consume and parseNalData: the parameter-set maps,
     * the slice header buffer and its bit reader, two alternating slice headers, and the start of
     * the sample being collected.
     */
    public static final class SampleTrackState {

        public final TrackOutput output;
        /**
         * Absolute byte position of the start code of the NAL unit currently being read.
         */
        public long sampleTimeUs;
        /**
         * Timestamp that was current when that NAL unit started.
         */
        public long pendingTimeUs;
        public boolean sampleIsKeyframe;
        /**
         * Byte position at which the sample being collected began.
         */
        public long prevSampleTimeUs;
        /**
         * Timestamp of that sample; the unset value stops its metadata from being written.
         */
        public long prevPendingTimeUs;

        public final SparseArray<NalUnitUtil.SpsData> spsArray;
        public final SparseArray<NalUnitUtil.PpsData> ppsArray;
        public final boolean allowIdrFrames;
        public final boolean allowSeiFrames;
        public final ParsableNalUnitBitArray bitReader;
        public int bufferLength;
        /**
         * Slice header bytes gathered so far; starts at 128 bytes, grows in parseNalData, and
         * bitReader is reset over it for each chunk.
         */
        public byte[] nalBuffer;

        public SliceHeaderState currentSlice;

        public SliceHeaderState previousSlice;
        /**
         * Type of the NAL unit currently being read, set in consume when its start code is found.
         */
        public int nalType;
        /**
         * True once a boundary has marked where a sample begins; seek clears it, so the partial
         * sample from before the seek is never written.
         */
        public boolean sampleStarted;

        /**
         * True while slice header bytes are still being gathered into nalBuffer for currentSlice.
         */
        public boolean parsingSlice;

        public SampleTrackState(TrackOutput output, boolean allowIdrFrames, boolean allowSeiFrames) {
            this.output = output;
            this.allowIdrFrames = allowIdrFrames;
            this.allowSeiFrames = allowSeiFrames;
            this.spsArray = new SparseArray<>();
            this.ppsArray = new SparseArray<>();
            this.previousSlice = new SliceHeaderState();
            this.currentSlice = new SliceHeaderState();
            this.nalBuffer = new byte[128];
            this.bitReader = new ParsableNalUnitBitArray(this.nalBuffer, 0, 0);
            this.parsingSlice = false;
            this.sampleStarted = false;
            SliceHeaderState sliceHeaderState = this.currentSlice;
            sliceHeaderState.hasType = false;
            sliceHeaderState.complete = false;
        }

        /**
         * Fields of one parsed slice header that consume compares to detect a new picture;
         * complete means every field was read, and hasType means at least sliceType was.
         */
        public static final class SliceHeaderState {
            public NalUnitUtil.SpsData paramSet;
            public boolean hasType;
            public boolean complete;
            public int frameNum;
            public int nalRefIdc;
            public int ppsId;
            public int sliceType;
            public boolean isIdr;
            public boolean hasBottomField;
            public boolean fieldPic;
            public boolean bottomField;
            public int idrPicId;
            public int picOrderCntLsb;
            public int deltaPocBottom;
            public int deltaPocZero0;
            public int deltaPocZero1;

            public SliceHeaderState() {
            }
        }
    }
}
