package unnamed;

import com.google.zxing.common.BitArray;

/**
 * Base for formatters that write a header and then a zero-padded number, both built from one
 * integer read from the encoding.
 */
public abstract class AbstractPaddedFormatter extends GtinWriter {

    public AbstractPaddedFormatter(BitArray encoding) {
        super(encoding);
    }

    /** Appends the part that precedes the padded value. */
    public abstract void appendHeader(int indexOfFirstGroup, StringBuilder sb);

    /** Derives the value to append from the decoded number. */
    public abstract int getValue(int indexOfFirstGroup);

    /**
     * Reads a number from the given range, appends its header and then the derived value,
     * padded with leading zeros to at least six digits.
     */
    public final void appendFormatted(StringBuilder sb, int startIndex, int endIndex) {
        final int indexOfFirstGroup = decoder.readInt(startIndex, endIndex);
        appendHeader(indexOfFirstGroup, sb);
        int value = getValue(indexOfFirstGroup);
        int divisor = 1_0_0_0_0_0;
        for (int i = 0; i < 5; i++) {
            if (value / divisor == 0) {
                sb.append('0');
            }
            divisor /= 10;
        }
        sb.append(value);
    }
}
