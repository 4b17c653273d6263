/*
 * EAN-13 barcode middle-section decoder. It reads six left-half digits and records which of them
 * used a G pattern. It then maps that six-bit parity mask to the implied leading digit, finds the
 * middle guard, and reads six right-half digits using L patterns only. The value it returns is the
 * bit offset just past the last digit read.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;

public final class Ean13Decoder extends UPCEANReader {
    /**
     * Parity masks for leading digits 0 to 9; bit 5 stands for the first left digit, and a set bit
     * means that digit was matched by a G pattern.
     */
    public static final int[] FIRST_DIGIT_PATTERNS = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
    public final int[] counters = new int[4];

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_13;
    }

    @Override
    public final int decodeMiddle(BitArray bitArray, int[] startRange, StringBuilder sb) throws NotFoundException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int size = bitArray.size;
        int offset = startRange[1];
        int parity = 0;
        for (int k = 0; k < 6 && offset < size; k++) {
            int digit = UPCEANReader.decodeDigit(bitArray, counters, offset, UPCEANReader.L_AND_G_PATTERNS);
            sb.append((char) (digit % 10 + 48));
            for (int count : counters) {
                offset += count;
            }
            // Pattern indices 10 and up are G matches, so digit % 10 gives the value. For example,
            // G digits at k=2, 4 and 5 give 8+2+1=11, which is index 1, so the leading digit is 1.
            if (digit >= 10) {
                parity |= 1 << (5 - k);
            }
        }
        for (int k = 0; k < 10; k++) {
            if (parity == FIRST_DIGIT_PATTERNS[k]) {
                sb.insert(0, (char) (k + 48));
                int[] middleRange = UPCEANReader.findGuardPattern(bitArray, offset, true, UPCEANReader.MIDDLE_PATTERN, new int[5]);
                int pos = middleRange[1];
                for (int m = 0; m < 6 && pos < size; m++) {
                    sb.append((char) (UPCEANReader.decodeDigit(bitArray, counters, pos, UPCEANReader.L_PATTERNS) + 48));
                    for (int count : counters) {
                        pos += count;
                    }
                }
                return pos;
            }
        }
        // Reached only when the mask matches none of the ten entries; an all-L left half gives
        // mask 0, which maps to leading digit 0 and never arrives here.
        throw NotFoundException.c;
    }
}
