/*
 * Reads UPC-A barcodes by decoding them as EAN-13 and converting the result. Every decode path
 * delegates to the inner EAN-13 decoder and then passes its result through convertFromEan13, which
 * accepts only EAN-13 text starting with 0. The reported format is always UPC-A.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BinaryBitmap;

public final class UpcAReader extends OneDReader {
    public final Ean13Decoder ean13Decoder = new Ean13Decoder();

    /**
     * Delegates without conversion, so digits are appended to sb exactly as the EAN-13 decoder
     * reads them.
     */
    @Override
    public final int decodeMiddle(BitArray bitArray, int[] iArr, StringBuilder sb) throws NotFoundException {
        return this.ean13Decoder.decodeMiddle(bitArray, iArr, sb);
    }

    /**
     * Example: EAN-13 text "0123456789012" becomes UPC-A text "123456789012", and text with any
     * other leading digit throws FormatException. The new result keeps the result points, copies
     * the metadata when present and carries no raw bytes.
     */
    public static ScanResult convertFromEan13(ScanResult result) throws FormatException {
        String text = result.text;
        if (text.charAt(0) == '0') {
            ScanResult upcA = new ScanResult(text.substring(1), null, result.resultPoints, BarcodeFormat.UPC_A);
            Map<ResultMetadataType, Object> map = result.resultMetadata;
            if (map != null) {
                upcA.putAllMetadata(map);
            }
            return upcA;
        }
        throw FormatException.getFormatInstance();
    }

    @Override
    public final ScanResult decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws FormatException, NotFoundException {
        return convertFromEan13(this.ean13Decoder.decode(binaryBitmap, map));
    }

    @Override
    public final ScanResult decodeRow(int i, BitArray bitArray, Map<DecodeHintType, ?> map) throws ChecksumException, FormatException, NotFoundException {
        return convertFromEan13(this.ean13Decoder.decodeRow(i, bitArray, map));
    }

    @Override
    public final ScanResult decodeRow(int i, BitArray bitArray, int[] iArr, Map<DecodeHintType, ?> map) throws ChecksumException, FormatException, NotFoundException {
        return convertFromEan13(this.ean13Decoder.decodeRow(i, bitArray, iArr, map));
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_A;
    }
}
