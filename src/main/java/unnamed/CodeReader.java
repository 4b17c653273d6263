package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public interface CodeReader {
    /**
     * A failed decode is reported through the declared exceptions, not a return value.
     */
    ScanResult decode(BinaryImage binaryImage, Map<DecodeHint, ?> map) throws ChecksumException, FormatException, NotFoundException;

    void reset();
}
