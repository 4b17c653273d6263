/*
 * Decodes the UPC/EAN extension that follows a main barcode on a scanned row. decodeExtension
 * locates the 1-1-2 start guard and lets Ean5SupplementDecoder try the row first. If that throws a
 * ReaderException, it decodes a two-digit supplement itself, using the buffers in decodeCache.
 * Those buffers are reset and reused on each fallback.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;

public final class ExtensionBarcodeReader {
   public static final int[] EXTENSION_START_PATTERN = new int[]{1, 1, 2};
   public final DecodeBuffers decodeCache = new DecodeBuffers(4);
   public final Ean5SupplementDecoder baseReader = new Ean5SupplementDecoder();

   // Tries the five-digit supplement first and falls back to a two-digit one.
   public final ScanResult decodeExtension(int rowNumber, int rowStart, BitArray row) throws NotFoundException {
      int[] guardPattern = UPCEANReader.findGuardPattern(row, rowStart, false, EXTENSION_START_PATTERN, new int[3]);
      ScanResult result;
      try {
         result = this.baseReader.decodeRow(rowNumber, row, guardPattern);
      } catch (ReaderException err) {
         DecodeBuffers cache = this.decodeCache;
         StringBuilder stringBuilder = (StringBuilder)cache.text;
         stringBuilder.setLength(0);
         int[] decodeRowCounters = (int[])cache.counters;
         decodeRowCounters[0] = 0;
         decodeRowCounters[1] = 0;
         decodeRowCounters[2] = 0;
         decodeRowCounters[3] = 0;
         int rowOffset = guardPattern[1];
         int checkParity = 0;

         // Stops after two digits or at the row's end. Summing the four element widths that
         // decodeDigit fills in moves rowOffset past each digit.
         for(int digitCounter = 0; digitCounter < 2 && rowOffset < row.size; ++digitCounter) {
            int bestMatch = UPCEANReader.decodeDigit(row, decodeRowCounters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
            stringBuilder.append((char)(bestMatch % 10 + '0'));
            int[] counters = decodeRowCounters;
            int counterCount = counters.length;

            for(int index = 0; index < counterCount; ++index) {
               rowOffset += counters[index];
            }

            // A value of 10 or more means a G-coded digit, which sets bit 1 for the first digit
            // and bit 0 for the second.
            if (bestMatch >= 10) {
               checkParity |= 1 << 1 - digitCounter;
            }

            if (digitCounter != 1) {
               // Skips the bar and space that separate the first digit from the second.
               rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
         }

         // The value mod 4 must equal the parity bits. For "34", 34 % 4 = 2, so only the first
         // digit may be G-coded.
         if (stringBuilder.length() != 2 || Integer.parseInt(stringBuilder.toString()) % 4 != checkParity) {
            throw NotFoundException.INSTANCE;
         }

         String resultString = stringBuilder.toString();
         Map<ResultMetadataType, Object> extensionData = null;

         if (resultString.length() == 2) {
            extensionData = new EnumMap<>(ResultMetadataType.class);
            extensionData.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(resultString));
         }

         // The two points mark the middle of the start guard and the end of the last digit on this
         // row.
         result = new ScanResult(resultString, null, new ScanResultPoint[]{new ScanResultPoint((float)(guardPattern[0] + guardPattern[1]) / 2.0F, (float)rowNumber), new ScanResultPoint((float)rowOffset, (float)rowNumber)}, BarcodeFormat.UPC_EAN_EXTENSION);
         if (extensionData != null) {
            result.putAllMetadata(extensionData);
         }
      }

      return result;
   }
}
