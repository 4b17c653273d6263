/*
 * Decodes a UPC-E row as six digits. Their encodings form a six-bit value that selects a leading
 * number-system digit and a trailing digit. validateExpanded widens the result to twelve digits
 * before handing it to the superclass.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;

public final class UpcEReader extends UpcEanDecoder {

  public static final int[] UNIT_WIDTHS = { 1, 1, 1, 1, 1, 1 };

  public static final int[][] PARITY_PATTERNS = {
      {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
      {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A},
  };

  /**
   * Reused across decodeMiddle calls and zeroed at the start of each one.
   */
  public final int[] counters;


  public UpcEReader() {
    super();
    counters = new int[4];
  }

  /**
   * Zeros are inserted according to the last of the six middle digits. Example: "01234565" has
   * middle "123456", ending in 6, so it becomes 0 + 12345 + 0000 + 6 + 5 = "012345000065".
   */
  @Override
  public boolean validateExpanded(String s) throws FormatException {
    char[] s2 = new char[6];
    s.getChars(1, 7, s2, 0);
    StringBuilder sb = new StringBuilder(12);
    sb.append(s.charAt(0));
    switch (s2[5]) {
      case '0':
      case '1':
      case '2': {
        sb.append(s2, 0, 2);
        sb.append(s2[5]);
        sb.append("0000");
        sb.append(s2, 2, 3);
        break;
      }
      case '3': {
        sb.append(s2, 0, 3);
        sb.append("00000");
        sb.append(s2, 3, 2);
        break;
      }
      case '4': {
        sb.append(s2, 0, 4);
        sb.append("00000");
        sb.append(s2[4]);
        break;
      }
      default: {
        sb.append(s2, 0, 5);
        sb.append("0000");
        sb.append(s2[5]);
        break;
      }
    }
    if (s.length() >= 8) {
      sb.append(s.charAt(7));
    }
    return super.validateExpanded(sb.toString());
  }

  @Override
  public int[] findStartGuard(int rowNumber, BitArray row) throws NotFoundException {
    return UpcEanDecoder.findGuardPattern(row, rowNumber, true, UNIT_WIDTHS, new int[6]);
  }

  @Override
  public int decodeMiddle(BitArray row, int[] startRange, StringBuilder decodeBuffer)
      throws NotFoundException {

    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.size;
    int rowOffset = startRange[1];

    int checkDigit = 0;
    // Matches of 10 or more are written modulo 10 and set a bit, with the first digit in bit 5, so
    // digits one and three at 10 or more give 0x28. The loop stops early at the row end.
    for (int x = 0; x < 6 && rowOffset < end; x++) {
      int bestMatch = UpcEanDecoder.decodeDigit(row, counters, rowOffset, UpcEanDecoder.DIGIT_PATTERNS);
      decodeBuffer.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        checkDigit |= 1 << (5 - x);
      }
    }

    // The six-bit value is looked up in both rows. The row index is prepended as the first digit
    // and the column is appended as the last, and no match fails the decode.
    for (int numSys = 0; numSys <= 1; numSys++) {
      for (int d = 0; d < 10; d++) {
        if (checkDigit == PARITY_PATTERNS[numSys][d]) {
          decodeBuffer.insert(0, (char) ('0' + numSys));
          decodeBuffer.append((char) ('0' + d));
          return rowOffset;
        }
      }
    }
    throw NotFoundException.c;
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.UPC_E;
  }
}
