/*
 * Contract for barcode readers: decode maps a binarized image and optional hints to a ScanResult,
 * throwing NotFound, Checksum or Format exceptions on failure; reset is also required.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;

public interface CodeReader {
    ScanResult decode(BinaryBitmap binaryImage, Map<DecodeHintType, ?> map) throws ChecksumException, FormatException, NotFoundException;

    void reset();
}
