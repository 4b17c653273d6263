/*
 * Decodes bitmap subtitle samples into Cues. Each call loads the sample, inflating it first when
 * it starts with a zlib header, then walks sections made of a type byte and a two-byte length.
 * Type 20 fills a 256-entry ARGB palette, 21 gathers run-length bitmap bytes, 22 records plane
 * size and bitmap position, and 128 turns what was gathered into a bitmap Cue and clears the
 * state. DecodeState carries these pieces between sections, so palette, bitmap and presentation
 * sections must all come before a 128 section for a Cue to appear.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.util.Util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class WebPDecoder extends com.google.android.exoplayer2.text.SimpleSubtitleDecoder {
    /**
     * Created on the first compressed sample and reused for later ones.
     */
    public Inflater inflater;
    /**
     * Holds the sample being parsed; after inflation it reads inflatedBuffer's bytes instead.
     */
    public final ParsableByteArray buffer = new ParsableByteArray();
    /**
     * Receives the inflated bytes when a sample is compressed.
     */
    public final ParsableByteArray inflatedBuffer = new ParsableByteArray();
    /**
     * One shared instance, cleared at the start of each sample and after each 128 section.
     */
    public final DecodeState state = new DecodeState();

    public WebPDecoder() {
        super("PgsDecoder");
    }

    @Override
    public final com.google.android.exoplayer2.text.Subtitle decode(byte[] data, int size, boolean reset) {
        ParsableByteArray input = this.buffer;
        input.reset(data, size);
        int limit = input.limit();
        int position = input.getPosition();
        // A leading 0x78 byte marks zlib-compressed data.
        if (limit - position > 0 && (input.getData()[position] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            ParsableByteArray inflated = this.inflatedBuffer;
            // When inflation fails, the original bytes are parsed as they are.
            if (Util.inflate(input, inflated, this.inflater)) {
                input.reset(inflated.getData(), inflated.limit());
            }
        }
        DecodeState decodeState = this.state;
        // Clearing here keeps sections left over from a previous sample from combining with this
        // one.
        decodeState.planeWidth = 0;
        decodeState.planeHeight = 0;
        decodeState.bitmapX = 0;
        decodeState.bitmapY = 0;
        decodeState.bitmapWidth = 0;
        decodeState.bitmapHeight = 0;
        decodeState.buffer.reset(0);
        decodeState.hasPalette = false;
        ArrayList arrayList = new ArrayList();
        while (true) {
            int inputLimit = input.limit();
            // Fewer than 3 bytes cannot hold a section header, so parsing ends and the gathered
            // cues are returned read-only.
            if (inputLimit - input.getPosition() < 3) {
                return new FixedEventTrack(Collections.unmodifiableList(arrayList));
            }
            int sectionType = input.readUnsignedByte();
            int sectionLength = input.readUnsignedShort();
            // sectionEnd is where the next header starts; every section, used or not, is left by
            // seeking there.
            int sectionEnd = input.getPosition() + sectionLength;
            com.google.android.exoplayer2.text.Cue cue;
            // A section claiming more bytes than remain ends parsing: the position moves to the
            // limit, so the next size check returns.
            if (sectionEnd > inputLimit) {
                input.setPosition(inputLimit);
                cue = null;
            } else {
                int[] palette = decodeState.palette;
                ParsableByteArray bitmapData = decodeState.buffer;
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20:
                            {
                                // Palette section: entries of index, Y, Cr, Cb and alpha.
                                if (sectionLength % 5 != 2) {
                                    break;
                                }
                                // The length must be 2 plus whole 5-byte entries: 12 passes and
                                // gives 12 / 5 = 2 entries after the 2 skipped bytes, while 13 is
                                // skipped whole.
                                input.skipBytes(2);
                                // Colours not listed in this section become 0, fully transparent.
                                Arrays.fill(palette, 0);
                                int entryCount = sectionLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    // index is a single byte, so it always falls within the
                                    // 256-entry palette.
                                    int index = input.readUnsignedByte();
                                    int y = input.readUnsignedByte();
                                    int cr = input.readUnsignedByte();
                                    int cb = input.readUnsignedByte();
                                    int alpha = input.readUnsignedByte();
                                    // Converts YCrCb to RGB with Cr and Cb centred on 128, clamps
                                    // each channel to 0..255, and packs alpha, red, green and blue
                                    // from the high byte down; Y 128, Cr 128, Cb 128 and alpha 255
                                    // give 0xFF808080.
                                    double d = y;
                                    double d2 = cr - 128;
                                    double d3 = cb - 128;
                                    int redAndAlpha = Util.constrainValue((int) (1.402 * d2 + d), 0, 255) << 16 | alpha << 24;
                                    palette[index] = Util.constrainValue((int) (d - 0.34414 * d3 - d2 * 0.71414), 0, 255) << 8 | redAndAlpha
                                            | Util.constrainValue((int) (d3 * 1.772 + d), 0, 255);
                                }
                                // Only a palette section sets this flag, and the 128 section
                                // requires it.
                                decodeState.hasPalette = true;
                                break;
                            }
                        case 21:
                            {
                                // Bitmap data section, possibly split over several sections.
                                if (sectionLength < 4) {
                                    break;
                                }
                                // The top bit of the fourth byte marks the first fragment of a
                                // bitmap; these 4 header bytes are taken off the length.
                                input.skipBytes(3);
                                boolean isFirstSection = (128 & input.readUnsignedByte()) != 0;
                                sectionLength -= 4;
                                if (isFirstSection) {
                                    if (sectionLength < 7) {
                                        break;
                                    }
                                    // The total counts the width and height bytes, so 4 is removed
                                    // before it sizes bitmapData. Example: section length 20
                                    // leaves 16, then 9 after the 7 header bytes. A total of 12
                                    // gives an 8-byte buffer, and min(9, 8) = 8 bytes are copied.
                                    int totalLength = input.readUnsignedInt24();
                                    if (totalLength < 4) {
                                        break;
                                    }
                                    decodeState.bitmapWidth = input.readUnsignedShort();
                                    decodeState.bitmapHeight = input.readUnsignedShort();
                                    totalLength -= 4;
                                    // Sets bitmapData's limit to the expected byte count and its
                                    // position to 0, dropping any earlier partial bitmap.
                                    bitmapData.reset(totalLength);
                                    sectionLength -= 7;
                                }
                                // Later fragments append at bitmapData's position, and bytes past
                                // its limit are dropped. A fragment that arrives before any first
                                // fragment copies nothing while the limit is 0.
                                int bitmapPosition = bitmapData.getPosition();
                                int bitmapLimit = bitmapData.limit();
                                if (bitmapPosition < bitmapLimit && sectionLength > 0) {
                                    int min = Math.min(sectionLength, bitmapLimit - bitmapPosition);
                                    input.readBytes(bitmapData.getData(), bitmapPosition, min);
                                    bitmapData.setPosition(bitmapPosition + min);
                                }
                                break;
                            }
                        case 22:
                            // Presentation section: plane size and bitmap position.
                            if (sectionLength < 19) {
                                break;
                            }
                            // Only 4 + 11 + 4 = 19 bytes are read; anything past that is skipped
                            // by the seek to sectionEnd.
                            decodeState.planeWidth = input.readUnsignedShort();
                            decodeState.planeHeight = input.readUnsignedShort();
                            input.skipBytes(11);
                            decodeState.bitmapX = input.readUnsignedShort();
                            decodeState.bitmapY = input.readUnsignedShort();
                            break;
                        // Other section types are ignored and skipped by the seek to sectionEnd.
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    int bitmapLimit;
                    // A cue is made only when plane and bitmap sizes are non-zero, the bitmap
                    // buffer is non-empty and completely filled, and a palette was read; a
                    // half-received bitmap yields nothing.
                    if (decodeState.planeWidth != 0 && decodeState.planeHeight != 0 && decodeState.bitmapWidth != 0 && decodeState.bitmapHeight != 0
                            && (bitmapLimit = bitmapData.limit()) != 0 && bitmapData.getPosition() == bitmapLimit && decodeState.hasPalette) {
                        // Rewinds so the run-length bytes are read from the start.
                        bitmapData.setPosition(0);
                        int pixelCount = decodeState.bitmapWidth * decodeState.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int pixelIndex = 0;
                        // Run-length decoded pixels through the palette.
                        while (pixelIndex < pixelCount) {
                            int colorIndex = bitmapData.readUnsignedByte();
                            int nextIndex;
                            // A non-zero byte is one pixel in that palette colour.
                            if (colorIndex != 0) {
                                nextIndex = pixelIndex + 1;
                                pixels[pixelIndex] = palette[colorIndex];
                            } else {
                                // After a zero byte, a second zero writes nothing and reading
                                // continues. Bit 64 widens the run length to 14 bits with the next
                                // byte. Bit 128 takes the run colour from a following palette
                                // index, otherwise 0 (transparent). Example: 0x00 0x8A 0x03 fills
                                // 10 pixels with palette[3].
                                int switchBits = bitmapData.readUnsignedByte();
                                if (switchBits == 0) {
                                    continue;
                                }
                                int runLength = (switchBits & 64) == 0 ? switchBits & 63 : (switchBits & 63) << 8 | bitmapData.readUnsignedByte();
                                int color = (switchBits & 128) == 0 ? 0 : palette[bitmapData.readUnsignedByte()];
                                nextIndex = runLength + pixelIndex;
                                Arrays.fill(pixels, pixelIndex, nextIndex, color);
                            }
                            pixelIndex = nextIndex;
                        }
                        // Pixels are ARGB ints as packed by the palette, matching ARGB_8888.
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(pixels, decodeState.bitmapWidth, decodeState.bitmapHeight, Bitmap.Config.ARGB_8888);
                        com.google.android.exoplayer2.text.Cue.Builder builder = new com.google.android.exoplayer2.text.Cue.Builder();
                        builder.setBitmap(bitmapCreateBitmap);
                        // Position, line, size and height are fractions of the plane: a
                        // 960-pixel-wide bitmap at x 480 on a 1920-wide plane gives position 0.25
                        // and size 0.5.
                        float bitmapX = decodeState.bitmapX;
                        float planeWidth = decodeState.planeWidth;
                        builder.setPosition(bitmapX / planeWidth);
                        // The value 0 for both anchors and for the line type makes position and
                        // line the fractions at which the bitmap's left and top edges sit.
                        builder.setPositionAnchor(0);
                        float bitmapY = decodeState.bitmapY;
                        float planeHeight = decodeState.planeHeight;
                        builder.setLine(bitmapY / planeHeight, 0);
                        builder.setLineAnchor(0);
                        builder.setSize(decodeState.bitmapWidth / planeWidth);
                        builder.setBitmapHeight(decodeState.bitmapHeight / planeHeight);
                        cue = builder.build();
                    } else {
                        cue = null;
                    }
                    // The state is cleared after every 128 section, with or without a cue, so the
                    // next display set needs its own palette, bitmap and presentation sections.
                    decodeState.planeWidth = 0;
                    decodeState.planeHeight = 0;
                    decodeState.bitmapX = 0;
                    decodeState.bitmapY = 0;
                    decodeState.bitmapWidth = 0;
                    decodeState.bitmapHeight = 0;
                    bitmapData.reset(0);
                    decodeState.hasPalette = false;
                }
                // Seeking to sectionEnd keeps section boundaries even when a handler read fewer
                // bytes or stopped early.
                input.setPosition(sectionEnd);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
    }

    /**
     * Pieces of one display set, gathered from its sections until a 128 section uses and clears
     * them.
     */
    public static final class DecodeState {
        public boolean hasPalette;
        public int planeWidth;
        public int planeHeight;
        public int bitmapX;
        public int bitmapY;
        public int bitmapWidth;
        public int bitmapHeight;
        /**
         * Assembles the bitmap bytes: its limit is the expected length and its position how much
         * has arrived.
         */
        public final ParsableByteArray buffer = new ParsableByteArray();
        /**
         * ARGB colours indexed by the palette entry byte, one slot for each of the 256 byte
         * values.
         */
        public final int[] palette = new int[256];
    }
}
