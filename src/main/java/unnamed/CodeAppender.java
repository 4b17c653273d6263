/*
 * Appender subclass that always writes the fixed label "(3103)", ignoring its int argument, and
 * returns values from transform unchanged.
 */
package unnamed;

import com.google.zxing.common.BitArray;

public final class CodeAppender extends AbstractCodeAppender {
    public CodeAppender(BitArray bitArray) {
        super(bitArray);
    }

    @Override
    public final void appendCode(int i, StringBuilder sb) {
        sb.append("(3103)");
    }

    @Override
    public final int transform(int i) {
        return i;
    }
}
