/*
 * Decodes GTIN digits from a bit array: appendGtin writes "(01)" and a leading 9, then
 * appendCheckDigit reads four 10-bit groups from a bit offset, pads each to at least three digits
 * and appends a mod-10 check digit.
 */
package unnamed;

import com.google.zxing.common.BitArray;

public abstract class GtinWriter extends AbstractEncoder {
    private final BitArray bits;

    public GtinWriter(BitArray bitArray) {
        super(bitArray);
        this.bits = bitArray;
    }

    /**
     * Reads bitCount bits, most significant first; for example, bits 1, 0, 1 give 5.
     */
    private int readValue(int pos, int bitCount) {
        int value = 0;
        for (int k = 0; k < bitCount; k++) {
            value <<= 1;
            if (bits.get(pos + k)) {
                value |= 1;
            }
        }
        return value;
    }

    public final void appendGtin(int i, StringBuilder sb) {
        sb.append("(01)");
        int length = sb.length();
        sb.append('9');
        appendCheckDigit(sb, i, length);
    }

    public final void appendCheckDigit(StringBuilder sb, int i, int i2) {
        // Four zero-padded groups of three digits each
        for (int i3 = 0; i3 < 4; i3++) {
            int mod = readValue((i3 * 10) + i, 10);
            if (mod / 100 == 0) {
                sb.append('0');
            }
            if (mod / 10 == 0) {
                sb.append('0');
            }
            sb.append(mod);
        }
        // Check digit over the 13 digits starting at i2, even positions weighted by 3
        int i4 = 0;
        for (int i5 = 0; i5 < 13; i5++) {
            int charAt = sb.charAt(i5 + i2) - '0';
            if ((i5 & 1) == 0) {
                charAt *= 3;
            }
            i4 += charAt;
        }
        // A weighted sum of 47 gives 10 - 7 = 3; a sum ending in 0 gives 10, which is written as
        // 0.
        int i6 = 10 - (i4 % 10);
        sb.append(i6 != 10 ? i6 : 0);
    }
}
