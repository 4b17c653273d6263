/*
 * Builds the readable text of a field tagged 392 from its bit string, and throws NotFoundException
 * when fewer than 48 bits are present.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public final class Ai392Decoder extends GtinWriter {
    public Ai392Decoder(BitArray information) {
        super(information);
    }

    @Override
    public final String parseInformation() throws NotFoundException, FormatException {
        if (information.size < 48) {
            throw NotFoundException.c;
        }
        StringBuilder sb = new StringBuilder();
        appendGtin(8, sb);
        GeneralDecoder decoder = this.generalDecoder;
        // A 2-bit number read at bit 48 follows the GTIN part inside the tag; for example, the
        // value 3 gives "(3923)". The field decoded from bit 50 is appended after it.
        int convert = decoder.extractNumber(48, 2);
        sb.append("(392");
        sb.append(convert);
        sb.append(')');
        sb.append(decoder.decodeField(50, null).text);
        return sb.toString();
    }
}
