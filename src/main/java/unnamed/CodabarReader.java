/*
 * Decodes a Codabar barcode from one row of pixels for ZXing. decodeRow first turns the row into
 * run widths in counters, alternating white and black from pixel 0, then tries each bar run as the
 * start of a start/end character. From the first candidate with enough quiet space it reads
 * characters via toPatternIndex until another start/end character or the row end, checks the
 * trailing gap, checks every run against narrow and wide width ranges learned from the decoded
 * characters, and maps indices to ALPHABET. The counters, counterLength and decodeRowResult fields
 * persist on the instance and are reset on each call.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.oned.OneDReader;

import java.util.Arrays;
import java.util.Map;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

public final class CodabarReader extends OneDReader {
    public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();
    public static final int[] CHARACTER_ENCODINGS = { 3, 6, 9, 96, 18, 66, 33, 36, 48, 72, 12, 24, 69, 81, 84, 21, 26, 41, 11, 14 };
    public static final char[] START_END_CHARS = { 'A', 'B', 'C', 'D' };
    /**
     * Width of each run in pixels; even indices are white runs and odd ones black, and the array
     * doubles whenever it fills, so one slot past counterLength is always free.
     */
    public int[] counters;
    public int counterLength;
    /**
     * Holds raw CHARACTER_ENCODINGS indices as chars while decoding, then the ALPHABET characters
     * that form the returned text.
     */
    public final StringBuilder decodeRowResult;

    public CodabarReader() {
        this.counters = new int[80];
        this.decodeRowResult = new StringBuilder(20);
        this.counterLength = 0;
    }

    /**
     * Linear search; a null array simply yields false.
     */
    public static boolean arrayContains(char[] array, final char c) {
        if (array != null) {
            for (final char b : array) {
                if (b == c) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Classifies the 7 runs from start as narrow or wide and returns the matching
     * CHARACTER_ENCODINGS index, or -1. Bars (even offsets) and spaces (odd offsets) get separate
     * thresholds halfway between their own min and max. Run start+7, the gap after the character,
     * must also exist. Example: bars 2,2,2,6 and spaces 2,2,6 give thresholds 4 and 4, so only
     * runs 5 and 6 are wide, giving bits 0000011 = 3.
     */
    public final int toPatternIndex(final int start) {
        if (start + 7 >= this.counterLength) {
            return -1;
        }
        final int[] counters = this.counters;
        int maxes = 0;
        int i = start;
        int mins = Integer.MAX_VALUE;
        int maxe = 0;
        int mine = Integer.MAX_VALUE;
        while (i < start + 7) {
            final int count = counters[i];
            if (count < mine) {
                mine = count;
            }
            if (count > maxe) {
                maxe = count;
            }
            i += 2;
        }
        // Integer midpoint; a run exactly at the threshold counts as narrow, so runs of a kind
        // that all share one width all read as 0.
        final int n = (mine + maxe) / 2;
        int n2 = 0;
        for (int j = start + 1; j < start + 7; j += 2) {
            final int count2 = counters[j];
            if (count2 < mins) {
                mins = count2;
            }
            if (count2 > maxes) {
                maxes = count2;
            }
        }
        final int n3 = (mins + maxes) / 2;
        int n4 = 128;
        int n5 = 0;
        for (int k = 0; k < 7; ++k) {
            if ((k & 0x1) == 0x0) {
                n2 = n;
            }
            else {
                n2 = n3;
            }
            // n4 is shifted before use, so run k sets bit 6-k and the first run is the highest of
            // the 7 bits.
            n4 >>= 1;
            if (counters[start + k] > n2) {
                n5 |= n4;
            }
        }
        int l = 0;
        while (l < CodabarReader.CHARACTER_ENCODINGS.length) {
            if (CodabarReader.CHARACTER_ENCODINGS[l] == n5) {
                return l;
            }
            ++l;
        }
        return -1;
    }

    @Override
    public final Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws NotFoundException {
        // Clears the previous row's runs, since counters and counterLength persist on the
        // instance.
        Arrays.fill(this.counters, 0);
        this.counterLength = 0;
        int start = row.getNextSet(0);
        int end = row.getSize();
        // A row with no black pixel at all cannot hold a barcode.
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        int count = 0;
        boolean isWhite = true;
        for (start = 0; start < end; start++) {
            // Scanning starts at pixel 0 while isWhite is true, so counters[0] is the leading white
            // run (0 if the row begins black) and odd indices are bars.
            if (row.get(start) != isWhite) {
                count++;
            } else {
                int[] counters = this.counters;
                int length = this.counterLength;
                counters[length] = count;
                int newLength = length + 1;
                this.counterLength = newLength;
                // Doubling when full keeps the next write at counterLength in bounds; the final
                // run written after the loop relies on this too.
                if (newLength >= counters.length) {
                    int[] grown = new int[newLength << 1];
                    System.arraycopy(counters, 0, grown, 0, newLength);
                    this.counters = grown;
                }
                isWhite ^= true;
                count = 1;
            }
        }
        // Record the last run as well
        int[] finalCounters = this.counters;
        int finalLength = this.counterLength;
        finalCounters[finalLength] = count;
        int appendedLength = finalLength + 1;
        this.counterLength = appendedLength;
        if (appendedLength >= finalCounters.length) {
            int[] grown = new int[appendedLength << 1];
            System.arraycopy(finalCounters, 0, grown, 0, appendedLength);
            this.counters = grown;
        }
        // Odd indices are black runs, so each iteration tests a bar as the first bar of a possible
        // start character.
        for (int startOffset = 1; startOffset < this.counterLength; startOffset += 2) {
            int charOffset = toPatternIndex(startOffset);
            if (charOffset != -1) {
                char[] alphabet = CodabarReader.ALPHABET;
                char startChar = alphabet[charOffset];
                char[] startEndChars = CodabarReader.START_END_CHARS;
                if (arrayContains(startEndChars, startChar)) {
                    int patternSize = 0;
                    for (int j = startOffset; j < startOffset + 7; j++) {
                        patternSize += this.counters[j];
                    }
                    // Require quiet space before the start pattern unless it begins the row
                    if (startOffset == 1 || this.counters[startOffset - 1] >= patternSize / 2) {
                        StringBuilder result = this.decodeRowResult;
                        result.setLength(0);
                        int nextStart = startOffset;
                        int index;
                        // Each character is 7 runs plus one separating gap, hence the stride of 8.
                        // The first character never ends the loop although it is a start/end
                        // character; the next start/end character or the end of the runs does. An
                        // unreadable character throws at once instead of trying a later
                        // startOffset.
                        do {
                            index = toPatternIndex(nextStart);
                            if (index == -1) {
                                throw NotFoundException.getNotFoundInstance();
                            }
                            result.append((char) index);
                            nextStart += 8;
                        } while ((result.length() <= 1 || !arrayContains(startEndChars, alphabet[index])) && nextStart < this.counterLength);
                        int[] runCounters = this.counters;
                        // nextStart-1 is in range because the last successful toPatternIndex
                        // needed nextStart-1 < counterLength; it is the gap after the last
                        // character, while the loop below sums that character's 7 runs.
                        int lastIndex = nextStart - 1;
                        int trailingWhitespace = runCounters[lastIndex];
                        int lastPatternSize = 0;
                        for (int j = -8; j < -1; j++) {
                            lastPatternSize += this.counters[nextStart + j];
                        }
                        if (nextStart < this.counterLength && trailingWhitespace < lastPatternSize / 2) {
                            throw NotFoundException.getNotFoundInstance();
                        }
                        // Gather narrow/wide bar and space widths to derive acceptable ranges
                        int[] sizes = {0, 0, 0, 0};
                        int[] counts = {0, 0, 0, 0};
                        int endIndex = result.length() - 1;
                        int pos = startOffset;
                        int charIndex = 0;
                        int[] encodings;
                        while (true) {
                            char charAt = result.charAt(charIndex);
                            encodings = CodabarReader.CHARACTER_ENCODINGS;
                            int pattern = encodings[charAt];
                            for (int j = 6; j >= 0; j--) {
                                // Bit 0 of the category is 1 for spaces (odd j) and bit 1 is 1 for
                                // wide runs, giving 0 narrow bar, 1 narrow space, 2 wide bar, 3
                                // wide space; shifting pattern while j falls from 6 reads the bits
                                // in toPatternIndex's order.
                                int category = (j & 1) + ((pattern & 1) << 1);
                                sizes[category] += this.counters[pos + j];
                                counts[category]++;
                                pattern >>= 1;
                            }
                            if (charIndex >= endIndex) {
                                break;
                            }
                            pos += 8;
                            charIndex++;
                        }
                        float[] maxes = new float[4];
                        float[] mins = new float[4];
                        // Narrow runs may be 0 up to the midpoint of the narrow and wide averages,
                        // wide runs from that midpoint up to twice the wide average plus
                        // 1.5/count. Example: narrow bars summing 8 over 8 runs and wide bars
                        // summing 12 over 4 runs give narrow 0..2 and wide 2..6.375.
                        for (int j = 0; j < 2; j++) {
                            mins[j] = 0.0F;
                            int wide = j + 2;
                            float narrowAverage = (float) sizes[j] / counts[j];
                            float wideSize = sizes[wide];
                            float wideCount = counts[wide];
                            maxes[j] = mins[wide] = (wideSize / wideCount + narrowAverage) / 2.0F;
                            maxes[wide] = (wideSize * 2.0F + 1.5F) / wideCount;
                        }
                        // encodings still holds CHARACTER_ENCODINGS from the loop above; this pass
                        // walks the same runs with the same categories and rejects any run outside
                        // its range.
                        int checkPos = startOffset;
                        int checkIndex = 0;
                        while (true) {
                            int pattern = encodings[result.charAt(checkIndex)];
                            for (int j = 6; j >= 0; j--) {
                                int category = (j & 1) + ((pattern & 1) << 1);
                                float size = this.counters[checkPos + j];
                                if (size < mins[category] || size > maxes[category]) {
                                    throw NotFoundException.getNotFoundInstance();
                                }
                                pattern >>= 1;
                            }
                            if (checkIndex >= endIndex) {
                                break;
                            }
                            checkPos += 8;
                            checkIndex++;
                        }
                        // Indices become characters only now, because the width checks above index
                        // the encodings by them.
                        for (int j = 0; j < result.length(); j++) {
                            result.setCharAt(j, alphabet[result.charAt(j)]);
                        }
                        if (!arrayContains(startEndChars, result.charAt(0))) {
                            throw NotFoundException.getNotFoundInstance();
                        }
                        if (!arrayContains(startEndChars, result.charAt(result.length() - 1))) {
                            throw NotFoundException.getNotFoundInstance();
                        }
                        // At least four characters are required, a start, two data characters and
                        // an end: A12B passes, A1B is rejected.
                        if (result.length() <= 3) {
                            throw NotFoundException.getNotFoundInstance();
                        }
                        // Only the presence of the hint key matters; its value is never read.
                        // Without it the start and end characters are stripped from the text.
                        if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
                            result.deleteCharAt(result.length() - 1);
                            result.deleteCharAt(0);
                        }
                        // Both x values are row pixel positions. left is where the
                        // start character begins; runningCount ends where the trailing gap begins.
                        int runningCount = 0;
                        for (int j = 0; j < startOffset; j++) {
                            runningCount += this.counters[j];
                        }
                        float left = runningCount;
                        // startOffset is reused as the loop variable; its original value was
                        // already taken into left.
                        for (; startOffset < lastIndex; startOffset++) {
                            runningCount += this.counters[startOffset];
                        }
                        String text = result.toString();
                        ResultPoint[] points = new ResultPoint[2];
                        float y = rowNumber;
                        points[0] = new ResultPoint(left, y);
                        points[1] = new ResultPoint(runningCount, y);
                        return new Result(text, null, points, BarcodeFormat.CODABAR);
                    }
                }
            }
        }
        // Reached only when no odd offset gave a start/end character with enough space before it.
        throw NotFoundException.getNotFoundInstance();
    }
}
