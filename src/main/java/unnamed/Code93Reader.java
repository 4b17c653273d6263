/*
 * Decodes one row of a Code 93 barcode for ZXing. decodeRow scans the widths of bars and spaces
 * and slides a six-run window until patternToBits matches the '*' start pattern. It then reads
 * characters one pattern at a time until it reaches the '*' stop pattern. The text is verified
 * against two check characters by checkChecksumDigit, stripped of them, and its a–d shift pairs
 * are expanded into full ASCII. The counters array and result buffer are instance fields reused on
 * every call, and the two static tables map patterns to characters by shared index.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.oned.OneDReader;

import java.util.Arrays;
import java.util.Map;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

public final class Code93Reader extends OneDReader {
    /**
     * Holds 48 symbols. A symbol's index is both its position in CHARACTER_ENCODINGS and its
     * checksum value. Index 47 is the '*' start/stop symbol, and 'a' to 'd' are shift symbols that
     * are expanded after decoding.
     */
    public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
    /**
     * Entry i is the 9-bit value patternToBits must produce for ALPHABET[i]. decodeRow searches
     * this table linearly, and a pattern with no entry ends the decode.
     */
    public static final int[] CHARACTER_ENCODINGS =
            {276, 328, 324, 322, 296, 292, 290, 336, 274, 266, 424, 420, 418, 404, 402, 394, 360, 356, 354, 308, 282, 344, 332, 326, 300, 278, 436, 434, 428, 422, 406, 410, 364, 358, 310, 314, 302, 468, 466, 458, 366, 374, 430, 294, 474, 470, 306, 350};
    /**
     * Pattern of the symbol paired with index 47 ('*'), used both to find the start and to
     * recognize the stop.
     */
    public static final int ASTERISK_ENCODING = Code93Reader.CHARACTER_ENCODINGS[47];
    /**
     * Reused on every call and cleared when a start pattern is found. It first holds the raw
     * symbols, then the text without its check characters.
     */
    public final StringBuilder decodeRowResult = new StringBuilder(20);
    /**
     * Widths of the six runs that make up one symbol, in the order bar, space, bar, space, bar,
     * space.
     */
    public final int[] counters = new int[6];

    /**
     * Recomputes one check character and throws ChecksumException if the symbol at checkPosition
     * differs. Symbols before it are weighted 1, 2, 3 and so on, walking leftward and resetting to
     * 1 after weightMax. The weighted sum of their ALPHABET indices mod 47 selects the expected
     * symbol. Example: for "ABV" with checkPosition 2, B(11)×1 + A(10)×2 = 31, and ALPHABET[31] is
     * 'V', so it passes.
     */
    public static void checkChecksumDigit(StringBuilder builder, int checkPosition, int weightMax) throws ChecksumException {
        int total = 0;
        int weight = 1;
        for (int index = checkPosition - 1; index >= 0; index--) {
            total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(builder.charAt(index)) * weight;
            int nextWeight = weight + 1;
            // The weight wraps, so with weightMax 20 the 21st symbol left of the check position
            // gets weight 1 again.
            if (nextWeight > weightMax) {
                nextWeight = 1;
            }
            weight = nextWeight;
        }
        if (builder.charAt(checkPosition) != ALPHABET[total % 47]) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    /**
     * Turns six run widths into a bit pattern. The widths are scaled so their total spans 9
     * modules, and each run must round to 1..4 modules or the result is -1. Bars emit that many 1
     * bits and spaces that many 0 bits. Example: {2,2,2,2,2,8} sums to 18, scales to 1,1,1,1,1,4
     * and yields binary 101010000.
     */
    public static int patternToBits(int[] counters) {
        int sum = 0;
        for (int counter : counters) {
            sum += counter;
        }
        int length = counters.length;
        int pattern = 0;
        for (int index = 0; index < length; index++) {
            // Scaling relative to the sum makes the result independent of the barcode's size in
            // pixels.
            int round = Math.round((counters[index] * 9.0f) / sum);
            if (round <= 0 || round > 4) {
                return -1;
            }
            // Even indices are bars and odd ones are spaces, matching the order in which decodeRow
            // fills the counters.
            if ((index & 1) == 0) {
                for (int bit = 0; bit < round; bit++) {
                    pattern = (pattern << 1) | 1;
                }
            } else {
                pattern <<= round;
            }
        }
        return pattern;
    }

    // Also mutates `decodeRowResult` and `counters` (and reads the static
    // decoding tables); a shared instance could produce wrong results across
    // overlapping calls.
    @Override
    public final Result decodeRow(int rowNumber, BitArray bitArray, Map<DecodeHintType, ?> map) throws ChecksumException, FormatException, NotFoundException {
        // getNextSet(0) skips the leading white margin, so the first run counted is a bar.
        int width = bitArray.getSize();
        int rowOffset = bitArray.getNextSet(0);
        int[] theCounters = this.counters;
        Arrays.fill(theCounters, 0);
        int patternLength = theCounters.length;
        boolean isWhite = false;
        int counterPosition = 0;
        int patternStart = rowOffset;
        for (; rowOffset < width; rowOffset++) {
            // A pixel whose color matches the current run extends it; any other pixel ends that
            // run.
            if (bitArray.get(rowOffset) != isWhite) {
                theCounters[counterPosition]++;
            } else {
                // The window can be tested as a start pattern only once all six runs are filled.
                if (counterPosition == patternLength - 1) {
                    if (patternToBits(theCounters) == ASTERISK_ENCODING) {
                        // Pixel span of the start pattern, later used to place the left result
                        // point.
                        int[] start = {patternStart, rowOffset};
                        // Decoding resumes at the first bar after the start pattern, so the start
                        // '*' is never appended.
                        int nextStart = bitArray.getNextSet(rowOffset);
                        Arrays.fill(theCounters, 0);
                        StringBuilder sb = this.decodeRowResult;
                        sb.setLength(0);
                        while (true) {
                            // recordPattern fills the six counters with the run widths beginning
                            // at nextStart and throws NotFoundException if the row ends first.
                            recordPattern(bitArray, nextStart, theCounters);
                            int pattern = patternToBits(theCounters);
                            // A width outside 1..4 modules, or a pattern missing from the table
                            // below, fails the whole row rather than skipping the symbol.
                            if (pattern < 0) {
                                throw NotFoundException.getNotFoundInstance();
                            }
                            int index = 0;
                            while (true) {
                                int[] encodings = CHARACTER_ENCODINGS;
                                if (index >= encodings.length) {
                                    throw NotFoundException.getNotFoundInstance();
                                }
                                if (encodings[index] == pattern) {
                                    char decodedChar = ALPHABET[index];
                                    sb.append(decodedChar);
                                    // A symbol ends at its start plus its six widths, and the next
                                    // symbol starts at the first bar after that.
                                    int nextEnd = nextStart;
                                    for (int counter : theCounters) {
                                        nextEnd += counter;
                                    }
                                    int afterChar = bitArray.getNextSet(nextEnd);
                                    // Reaching the stop '*' ends the loop, and the '*' is removed
                                    // from the buffer before validation.
                                    if (decodedChar == '*') {
                                        sb.deleteCharAt(sb.length() - 1);
                                        // Width of the stop pattern, used for the right result
                                        // point.
                                        int lastPatternSize = 0;
                                        for (int counter : theCounters) {
                                            lastPatternSize += counter;
                                        }
                                        // A bar must follow the stop pattern. getNextSet returns
                                        // the row size when no bar remains, and that case fails
                                        // too.
                                        if (afterChar == bitArray.getSize() || !bitArray.get(afterChar)) {
                                            throw NotFoundException.getNotFoundInstance();
                                        }
                                        // Two check symbols are required, so a shorter buffer
                                        // cannot be validated.
                                        if (sb.length() < 2) {
                                            throw NotFoundException.getNotFoundInstance();
                                        }
                                        int resultLength = sb.length();
                                        // The first check symbol covers all data before it, with
                                        // weights up to 20. The second covers the data plus the
                                        // first check symbol, with weights up to 15, so each
                                        // call's position and weight limit must stay paired.
                                        checkChecksumDigit(sb, resultLength - 2, 20);
                                        checkChecksumDigit(sb, resultLength - 1, 15);
                                        // Drops the two check symbols, leaving only the encoded
                                        // data.
                                        sb.setLength(sb.length() - 2);
                                        int encodedLength = sb.length();
                                        StringBuilder decoded = new StringBuilder(encodedLength);
                                        for (int position = 0; position < encodedLength; position++) {
                                            char charAt = sb.charAt(position);
                                            // Symbols 'a' to 'd' shift the next symbol into
                                            // another character. A shift in the final position has
                                            // no partner and raises a FormatException.
                                            if (charAt >= 'a' && charAt <= 'd') {
                                                if (position >= encodedLength - 1) {
                                                    throw FormatException.getFormatInstance();
                                                }
                                                position++;
                                                int next = sb.charAt(position);
                                                char replacement;
                                                switch (charAt) {
                                                    case 'a':
                                                        if (next < 'A' || next > 'Z') {
                                                            throw FormatException.getFormatInstance();
                                                        }
                                                        // Example: 'a' then 'A' gives 65 - 64 = 1, so 'a'
                                                        // with 'A'..'Z' yields codes 1..26.
                                                        replacement = (char) (next - '@');
                                                        break;
                                                    case 'b':
                                                        if (next >= 'A' && next <= 'E') {
                                                            // 'b' with 'A'..'E' gives 27..31, with 'F'..'J'
                                                            // gives 59..63, with 'K'..'O' gives 91..95, with
                                                            // 'P'..'S' gives 123..126, and with 'T'..'Z' always
                                                            // gives 127.
                                                            replacement = (char) (next - '&');
                                                            break;
                                                        }
                                                        if (next >= 'F' && next <= 'J') {
                                                            replacement = (char) (next - 11);
                                                            break;
                                                        }
                                                        if (next >= 'K' && next <= 'O') {
                                                            replacement = (char) (next + 16);
                                                            break;
                                                        }
                                                        if (next >= 'P' && next <= 'S') {
                                                            replacement = (char) (next + '+');
                                                            break;
                                                        }
                                                        if (next < 'T' || next > 'Z') {
                                                            throw FormatException.getFormatInstance();
                                                        }
                                                        replacement = '\u007f';
                                                        break;
                                                    case 'c':
                                                        if (next >= 'A' && next <= 'O') {
                                                            // 'c' with 'A'..'O' gives 33..47, that is '!' to
                                                            // '/', and 'c' with 'Z' gives ':'.
                                                            replacement = (char) (next - ' ');
                                                            break;
                                                        }
                                                        if (next != 'Z') {
                                                            throw FormatException.getFormatInstance();
                                                        }
                                                        replacement = ':';
                                                        break;
                                                    case 'd':
                                                        if (next < 'A' || next > 'Z') {
                                                            throw FormatException.getFormatInstance();
                                                        }
                                                        // 'd' with 'A'..'Z' adds 32, giving lowercase
                                                        // 'a'..'z'.
                                                        replacement = (char) (next + ' ');
                                                        break;
                                                    default:
                                                        // Not reachable, because the outer check admits only
                                                        // 'a' to 'd'.
                                                        replacement = '\0';
                                                        break;
                                                }
                                                decoded.append(replacement);
                                            } else {
                                                decoded.append(charAt);
                                            }
                                        }
                                        String text = decoded.toString();
                                        // The left point is the middle of the start pattern and
                                        // the right point is the middle of the stop pattern, both
                                        // on this row.
                                        float left = (start[1] + start[0]) / 2.0f;
                                        float y = rowNumber;
                                        ResultPoint[] points = new ResultPoint[2];
                                        points[0] = new ResultPoint(left, y);
                                        points[1] = new ResultPoint(lastPatternSize / 2.0f + nextStart, y);
                                        return new Result(text, null, points, BarcodeFormat.CODE_93);
                                    }
                                    nextStart = afterChar;
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    // No start pattern here, so the window slides by one bar-space pair.
                    // patternStart advances by their widths and the remaining four widths move to
                    // the front, so the test repeats one bar later.
                    patternStart += theCounters[0] + theCounters[1];
                    int shifted = counterPosition - 1;
                    System.arraycopy(theCounters, 2, theCounters, 0, shifted);
                    theCounters[shifted] = 0;
                    theCounters[counterPosition] = 0;
                    counterPosition = shifted;
                } else {
                    counterPosition++;
                }
                // The pixel that ended the previous run is the first pixel of the new one.
                theCounters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // The row ended without a start pattern.
        throw NotFoundException.getNotFoundInstance();
    }
}
