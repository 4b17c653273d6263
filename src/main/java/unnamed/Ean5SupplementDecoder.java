/*
 * Decodes a five-digit supplement that follows a UPC/EAN barcode in one row of bits. decodeRow
 * reads each digit against the L and G pattern sets and records which digits used a G pattern as a
 * bit mask. That mask is mapped to an expected check digit and compared with a weighted checksum
 * of the digits; any mismatch throws NotFoundException. A valid string becomes a result with two
 * row points and, where the leading digit allows, a suggested-price entry. The builder and counter
 * array are instance fields reset and reused by each call.
 */
package unnamed;

import com.google.zxing.NotFoundException;

import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;

public final class Ean5SupplementDecoder {
    /**
     * Index d is the check digit whose G-pattern mask equals entry d.
     */
    public static final int[] CHECK_DIGIT_ENCODINGS = {24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    public final int[] decodeMiddleCounters = new int[4];
    public final StringBuilder decodeRowStringBuilder = new StringBuilder();

    public final ScanResult decodeRow(int rowNumber, BitArray row, int[] extensionStartRange) throws NotFoundException {
        StringBuilder result = this.decodeRowStringBuilder;
        result.setLength(0);
        int[] counters = this.decodeMiddleCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = extensionStartRange[1];
        int lgPatternFound = 0;
        // Stops after five digits or at the end of the row; fewer than five characters fails the
        // length check below.
        for (int x = 0; x < 5 && rowOffset < end; x++) {
            int bestMatch = UPCEANReader.decodeDigit(row, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // Digit x sets bit 4 - x, so the first digit is the high bit: G patterns on digits
                // 0 and 1 give 16 | 8 = 24, which matches entry 0, check digit 0.
                lgPatternFound |= 1 << (4 - x);
            }
            if (x != 4) {
                // Skips the separator before the next digit: forward to the next set bit, then to
                // the next unset one.
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }
        if (result.length() != 5) {
            throw NotFoundException.c;
        }
        int checkDigit = determineCheckDigit(lgPatternFound);
        if (extensionChecksum(result.toString()) != checkDigit) {
            throw NotFoundException.c;
        }
        return buildResult(rowNumber, result, rowOffset, extensionStartRange);
    }

    private static ScanResult buildResult(int rowNumber, StringBuilder result, int end, int[] extensionStartRange) throws NotFoundException {
        String extensionString = result.toString();
        Map<ResultMetadataType, Object> extensionResultMetadata = Ean5SupplementDecoder.parseExtensionString(extensionString);
        // The first point is the middle of the start range and the second is the offset just past
        // the last digit, both on this row.
        ScanResultPoint[] resultPoints = new ScanResultPoint[]{new ScanResultPoint(((float) (extensionStartRange[0] + extensionStartRange[1])) / 2.0f, (float) rowNumber), new ScanResultPoint((float) end, (float) rowNumber)};
        ScanResult decodeResult = new ScanResult(extensionString, null, resultPoints, BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionResultMetadata != null) {
            decodeResult.putAllMetadata(extensionResultMetadata);
        }
        return decodeResult;
    }

    private static int determineCheckDigit(int lgPatternFound) throws NotFoundException {
        for (int d = 0; d < 10; ++d) {
            if (lgPatternFound == CHECK_DIGIT_ENCODINGS[d]) {
                return d;
            }
        }
        throw NotFoundException.c;
    }

    private static int extensionChecksum(CharSequence s) {
        int length = s.length();
        int sum = 0;
        // Example "12345": characters at 3 and 1 sum to 6, times 3 is 18; adding characters 4, 2
        // and 0 gives 27; times 3 is 81, so the checksum is 1.
        int i = length - 2;
        while (i >= 0) {
            sum += s.charAt(i) - '0';
            i -= 2;
        }
        sum *= 3;
        for (int i2 = length - 1; i2 >= 0; i2 -= 2) {
            sum += s.charAt(i2) - '0';
        }
        return (sum *= 3) % 10;
    }

    private static Map<ResultMetadataType, Object> parseExtensionString(String raw) {
        if (raw.length() != 5) {
            return null;
        }
        String description = parseExtension5String(raw);
        if (description == null) {
            return null;
        }
        EnumMap<ResultMetadataType, Object> result = new EnumMap<ResultMetadataType, Object>(ResultMetadataType.class);
        result.put(ResultMetadataType.SUGGESTED_PRICE, description);
        return result;
    }

    private static String parseExtension5String(String raw) {
        String currency;
        switch (raw.charAt(0)) {
            case '0':
                currency = "\u00a3";
                break;
            case '5':
                currency = "$";
                break;
            case '9':
                // Three codes starting with 9 are handled apart; "90000" yields no price metadata
                // at all.
                switch (raw) {
                    case "90000":
                        return null;
                    case "99991":
                        return "0.00";
                    case "99990":
                        return "Used";
                    default:
                        break;
                }
                currency = "";
                break;
            default:
                currency = "";
                break;
        }
        // The last four digits are read as hundredths: "51299" gives 1299, so "$12.99", and
        // "50105" gives "$1.05" through the zero pad.
        int rawAmount = Integer.parseInt(raw.substring(1));
        String unitsString = String.valueOf(rawAmount / 100);
        int hundredths = rawAmount % 100;
        String hundredthsString = hundredths < 10 ? "0" + hundredths : String.valueOf(hundredths);
        return currency + unitsString + '.' + hundredthsString;
    }
}
