package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Binarizer;

/**
 * Binarizer that thresholds 8x8 blocks against locally averaged black points, falling back to a
 * global histogram for small images. Rows are binarized from a histogram after light sharpening.
 */
public final class AdaptiveBinarizer extends Binarizer {
  /**
   * Shared zero-length placeholder, so the first initArrays call always allocates a row buffer.
   */
  public static final byte[] EMPTY_BYTES = new byte[0];
  protected static final int LUMINANCE_BITS = 5;
  /**
   * Eight-bit luminance maps onto 32 buckets by dropping the low 3 bits. For example, 200 >> 3
   * puts the value in bucket 25.
   */
  protected static final int LUMINANCE_SHIFT = 8 - LUMINANCE_BITS;
  private static final int BLOCK_SIZE_POWER = 3;
  private static final int BLOCK_SIZE = 1 << BLOCK_SIZE_POWER;
  private static final int BLOCK_SIZE_MASK = BLOCK_SIZE - 1;
  /**
   * 40 pixels. If either side is smaller, the image falls back to the global histogram path. At 40
   * the block grid is at least 5x5, which the 5x5 averaging window needs.
   */
  private static final int MIN_DIMENSION_TO_USE_BLOCK_BINARIZER = BLOCK_SIZE * 5;
  /**
   * A block counts as low contrast when max - min is 24 or less.
   */
  private static final int MIN_DYNAMIC_RANGE = 24;

  public BitMatrix matrix;
  public byte[] buffer;
  public final int[] histogram;

  public AdaptiveBinarizer(LuminanceSource source) {
    super(source);
    buffer = EMPTY_BYTES;
    histogram = new int[1 << LUMINANCE_BITS];
  }

  // Applies simple sharpening to the row data.
  @Override
  public final BitArray getBlackRow(int y, BitArray row) {
    LuminanceSource source = getLuminanceSource();
    int width = source.getWidth();
    // Reuses the caller's row only if it is wide enough. Its bits are cleared because the loops
    // below only ever set bits.
    if (row == null || row.getSize() < width) {
      row = new BitArray(width);
    } else {
      int length = row.getBitArray().length;
      for (int i = 0; i < length; i++) {
        row.getBitArray()[i] = 0;
      }
    }

    // The histogram is a shared field, so it must be zeroed before counting or earlier calls would
    // add to it.
    initArrays(width);
    byte[] localLuminances = source.getRow(y, buffer);
    for (int i = 0; i < width; i++) {
      histogram[(localLuminances[i] & 0xff) >> LUMINANCE_SHIFT]++;
    }
    // Throws NotFoundException when the histogram has no two separate peaks.
    int blackPoint = computeBlackPoint(histogram);

    // Fewer than 3 pixels leaves no room for a left and right neighbour, so those rows are
    // thresholded without sharpening.
    if (width < 3) {
      // Special case for very small images
      for (int i = 0; i < width; i++) {
        if ((localLuminances[i] & 0xff) < blackPoint) {
          row.set(i);
        }
      }
    } else {
      // Sliding window over three pixels. The first and last pixels are never set in the sharpened
      // path. With left=100, center=120, right=100 the result is (480-200)/2 = 140.
      int left = localLuminances[0] & 0xff;
      int center = localLuminances[1] & 0xff;
      for (int i = 1; i < width - 1; i++) {
        int right = localLuminances[i + 1] & 0xff;
        // A simple -1 4 -1 box filter with a weight of 2.
        int luminance = ((center << 2) - left - right) / 2;
        if (luminance < blackPoint) {
          row.set(i);
        }
        left = center;
        center = right;
      }
    }
    return row;
  }

  // Does not sharpen the data.
  @Override
  public final BitMatrix getBlackMatrix() {
    if (matrix != null) {
      return matrix;
    }
    LuminanceSource source = getLuminanceSource();
    int width = source.getWidth();
    int height = source.getHeight();
    if (width >= MIN_DIMENSION_TO_USE_BLOCK_BINARIZER && height >= MIN_DIMENSION_TO_USE_BLOCK_BINARIZER) {
      // Large enough images use the block binarizer.
      byte[] luminances = source.getMatrix();
      // Rounds the block count up. For example, width 45 gives 5 + 1 = 6 block columns.
      int subWidth = width >> BLOCK_SIZE_POWER;
      if ((width & BLOCK_SIZE_MASK) != 0) {
        subWidth++;
      }
      int subHeight = height >> BLOCK_SIZE_POWER;
      if ((height & BLOCK_SIZE_MASK) != 0) {
        subHeight++;
      }
      // The last block is pulled back to overlap its neighbour so all 8x8 reads stay inside the
      // image.
      int maxYOffset = height - BLOCK_SIZE;
      int maxXOffset = width - BLOCK_SIZE;
      int[][] blackPoints = new int[subHeight][subWidth];
      for (int y = 0; y < subHeight; y++) {
        int yOffset = y << BLOCK_SIZE_POWER;
        if (yOffset > maxYOffset) {
          yOffset = maxYOffset;
        }
        for (int x = 0; x < subWidth; x++) {
          int xOffset = x << BLOCK_SIZE_POWER;
          if (xOffset > maxXOffset) {
            xOffset = maxXOffset;
          }
          int sum = 0;
          int min = 0xFF;
          int max = 0;
          for (int offset = yOffset * width + xOffset, yy = 0; yy < BLOCK_SIZE; offset += width, yy++) {
            for (int xx = 0; xx < BLOCK_SIZE; xx++) {
              int pixel = luminances[offset + xx] & 0xFF;
              sum += pixel;
              // still looking for good contrast
              if (pixel < min) {
                min = pixel;
              }
              if (pixel > max) {
                max = pixel;
              }
            }
            // short-circuit min/max tests once dynamic range is met
            if (max - min > MIN_DYNAMIC_RANGE) {
              // finish the rest of the rows quickly
              for (yy++, offset += width; yy < BLOCK_SIZE; yy++, offset += width) {
                for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                  sum += luminances[offset + xx] & 0xFF;
                }
              }
            }
          }

          // The default estimate is the average of the values in the block.
          int average = sum >> (BLOCK_SIZE_POWER * 2);
          if (max - min <= MIN_DYNAMIC_RANGE) {
            // If variation within the block is low, assume this is a block with only light or only
            // dark pixels. In that case we do not want to use the average, as it would divide this
            // low contrast area into black and white pixels, essentially creating data out of noise.
            //
            // The default assumption is that the block is light/background. Since no estimate for
            // the level of dark pixels exists locally, use half the min for the block.
            average = min / 2;

            // Blocks are filled in row-major order, so the left, upper and upper-left black points
            // already exist here. The left one counts twice. With 40 above, 60 left and 20
            // upper-left, the result is (40+120+20)/4 = 45.
            if (y > 0 && x > 0) {
              // Correct the "white background" assumption for blocks that have neighbors by comparing
              // the pixels in this block to the previously calculated black points.
              int averageNeighborBlackPoint =
                  (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
              if (min < averageNeighborBlackPoint) {
                average = averageNeighborBlackPoint;
              }
            }
          }
          blackPoints[y][x] = average;
        }
      }
      BitMatrix matrix = new BitMatrix(width, height);
      for (int y = 0; y < subHeight; y++) {
        int yOffset = y << BLOCK_SIZE_POWER;
        if (yOffset > maxYOffset) {
          yOffset = maxYOffset;
        }
        // Clamps the centre of the 5x5 window so the rows top-2..top+2 stay inside the grid.
        int top = cap(y, 2, subHeight - 3);
        for (int x = 0; x < subWidth; x++) {
          int xOffset = x << BLOCK_SIZE_POWER;
          if (xOffset > maxXOffset) {
            xOffset = maxXOffset;
          }
          int left = cap(x, 2, subWidth - 3);
          int sum = 0;
          for (int z = -2; z <= 2; z++) {
            int[] blackRow = blackPoints[top + z];
            sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
          }
          int average = sum / 25;
          thresholdBlock(luminances, xOffset, yOffset, average, width, matrix);
        }
      }
      // Cached. Every later call returns this same matrix without reading the source again.
      this.matrix = matrix;
    } else {
      // If the image is too small, fall back to the global histogram approach.
      BitMatrix matrix = new BitMatrix(width, height);
      initArrays(width);

      int[] localBuckets = histogram;
      // Samples rows at 1/5 to 4/5 of the height, using only the middle 3/5 of each row. Height 30
      // gives rows 6, 12, 18 and 24.
      for (int y = 1; y < 5; y++) {
        int row = height * y / 5;
        byte[] localLuminances = source.getRow(row, buffer);
        int right = (width << 2) / 5;
        for (int x = width / 5; x < right; x++) {
          int pixel = localLuminances[x] & 0xff;
          localBuckets[pixel >> LUMINANCE_SHIFT]++;
        }
      }
      int blackPoint = computeBlackPoint(localBuckets);

      byte[] localLuminances = source.getMatrix();
      for (int y = 0; y < height; y++) {
        int offset = y * width;
        for (int x = 0; x < width; x++) {
          int pixel = localLuminances[offset + x] & 0xff;
          if (pixel < blackPoint) {
            matrix.set(x, y);
          }
        }
      }
      this.matrix = matrix;
    }

    return matrix;
  }

  @Override
  public final AdaptiveBinarizer createBinarizer(LuminanceSource source) {
    return new AdaptiveBinarizer(source);
  }

  /**
   * The buffer only grows. The histogram is always reset to all zeros.
   */
  private void initArrays(int luminanceSize) {
    if (buffer.length < luminanceSize) {
      buffer = new byte[luminanceSize];
    }
    for (int x = 0; x < 1 << LUMINANCE_BITS; x++) {
      histogram[x] = 0;
    }
  }

  private static int cap(int value, int min, int max) {
    return value < min ? min : value > max ? max : value;
  }

  private static void thresholdBlock(byte[] luminances, int xoffset, int yoffset, int threshold,
                                     int stride, BitMatrix matrix) {
    for (int y = 0, offset = yoffset * stride + xoffset; y < BLOCK_SIZE; y++, offset += stride) {
      for (int x = 0; x < BLOCK_SIZE; x++) {
        // Comparison needs to be <= so that black == 0 pixels are black even if the threshold is 0.
        if ((luminances[offset + x] & 0xFF) <= threshold) {
          matrix.set(xoffset + x, yoffset + y);
        }
      }
    }
  }

  /**
   * Picks the black point as the deepest valley between the two highest peaks of the histogram.
   */
  public static int computeBlackPoint(int[] buckets) {
    // Find the tallest peak in the histogram.
    int chosenBucket = 0;
    int chosenCount = 0;
    int maxBucketCount = 0;
    int numBuckets = buckets.length;
    for (int bucket = 0; bucket < numBuckets; bucket++) {
      int count = buckets[bucket];
      // The strict > keeps the lowest bucket on ties. An all-zero histogram leaves both peaks at 0
      // and so fails below.
      if (count > chosenCount) {
        chosenCount = count;
        chosenBucket = bucket;
      }
      if (count > maxBucketCount) {
        maxBucketCount = count;
      }
    }

    int secondPeak = 0;
    int secondPeakScore = 0;
    for (int bucket = 0; bucket < numBuckets; bucket++) {
      int distanceToBiggest = bucket - chosenBucket;
      // Encourage more distant local maxima by multiplying by the distance...
      int score = buckets[bucket] * distanceToBiggest * distanceToBiggest;
      if (score > secondPeakScore) {
        secondPeakScore = score;
        secondPeak = bucket;
      }
    }

    // By convention, we always use the leftmost peak.
    if (chosenBucket > secondPeak) {
      int temp = chosenBucket;
      chosenBucket = secondPeak;
      secondPeak = temp;
    }

    // Fail if the two peaks are too close together.
    if (secondPeak - chosenBucket <= (numBuckets >> 4)) {
      // The method always throws. The outer throw only satisfies the compiler.
      throw sneakyThrow(NotFoundException.getNotFoundInstance());
    }

    // Find a valley between the peaks.
    int bestValley = secondPeak - 1;
    // Starting at -1 means the first valley examined always wins over the default.
    int bestValleyScore = -1;
    for (int valley = secondPeak - 1; valley > chosenBucket; valley--) {
      int fromChosen = valley - chosenBucket;
      // Encourage wide, deep valleys by multiplying by the distance from biggest and second biggest...
      int score = fromChosen * fromChosen * (secondPeak - valley) * (maxBucketCount - buckets[valley]);
      if (score > bestValleyScore) {
        bestValleyScore = score;
        bestValley = valley;
      }
    }

    // Converts the bucket back to a luminance value. Bucket 12 gives 96.
    return bestValley << LUMINANCE_SHIFT;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure this cast is never checked, so a checked exception escapes without a
    // throws clause.
    throw (T) thrown;
  }
}
