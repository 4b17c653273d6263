/*
 * Decodes a QR code from a binarized image into a ScanResult. With the PURE_BARCODE hint it treats
 * the image as a lone, axis-aligned code and samples it directly between the outermost black
 * pixels. Otherwise it scans rows for finder-pattern candidates and keeps the best three. From
 * those it derives the module size, the dimension and an optional alignment pattern, then samples
 * the grid through a perspective transform. Both paths hand a square BitMatrix to the
 * DecodingCore, and the result's mirroring, byte segments, error-correction level and
 * structured-append values are copied onto the ScanResult.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ResultPointCallback;

public final class QrCodeReader implements BarcodeDecoder {

  /**
   * Shared zero-length array used as the points of pure-barcode results. The mirror swap below
   * needs at least three points, so this array is never written.
   */
  public static final ScanResultPoint[] EMPTY_POINTS = new ScanResultPoint[0];

  public final DecodingCore decoder;

  public QrCodeReader() {
    decoder = new DecodingCore(3);
  }

  @Override
  public void reset() {
  }

  @Override
  public ScanResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
      throws FormatException, NotFoundException {
    DecodingCore decoder = this.decoder;
    BitMatrix bits;
    ScanResultPoint[] points;
    // Pure mode reads the code straight from the black matrix, using the first and last on bits as
    // its corners.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix image2 = image.getBlackMatrix();
      int[] leftTopBlack = image2.getTopLeftOnBit();
      int[] rightBottomBlack = image2.getBottomRightOnBit();
      if (leftTopBlack == null || rightBottomBlack == null) {
        throw NotFoundException.c;
      }
      // Walk diagonally from the top-left corner until five colour changes have been passed.
      int cornerX = leftTopBlack[0];
      int cornerY = leftTopBlack[1];
      int transitions = 0;
      boolean inBlack = true;
      int width;
      int height;
      while (true) {
        width = image2.width;
        height = image2.height;
        if (cornerX >= width || cornerY >= height) {
          break;
        }
        if (inBlack != image2.get(cornerX, cornerY)) {
          if (++transitions == 5) {
            break;
          }
          inBlack ^= true;
        }
        cornerX++;
        cornerY++;
      }
      if (cornerX == width || cornerY == height) {
        throw NotFoundException.c;
      }
      // Example: a top-left at (10,10) whose fifth colour change is met at x = 80 gives a module
      // size of (80 - 10) / 7 = 10 pixels.
      float moduleSize = (cornerX - leftTopBlack[0]) / 7.0f;
      int top = leftTopBlack[1];
      int bottom = rightBottomBlack[1];
      int left = leftTopBlack[0];
      int right = rightBottomBlack[0];
      if (left >= right || top >= bottom) {
        throw NotFoundException.c;
      }
      // The code is taken as square. If the horizontal extent differs from the vertical one, right
      // is moved to match, and the decode fails if that runs off the image.
      int matrixWidth = bottom - top;
      if (matrixWidth != right - left) {
        right = left + matrixWidth;
        if (right >= image2.width) {
          throw NotFoundException.c;
        }
      }
      int matrixHeight = matrixWidth;
      // Continuing the example with a bottom-right of (219,219), both extents are 209, so each
      // side rounds 210 / 10 to 21 modules. Unequal or non-positive counts are rejected.
      int matrixWidth3 = Math.round((right - left + 1) / moduleSize);
      int matrixHeight3 = Math.round((matrixHeight + 1) / moduleSize);
      if (matrixWidth3 <= 0 || matrixHeight3 <= 0) {
        throw NotFoundException.c;
      }
      if (matrixHeight3 != matrixWidth3) {
        throw NotFoundException.c;
      }
      // Starting half a module in puts each sample near a module centre; with a 10-pixel module
      // the origin moves from (10,10) to (15,15).
      int nudge = (int) (moduleSize / 2.0f);
      top += nudge;
      left += nudge;
      // If the last sample column would fall past right, the origin is pulled back by the
      // overshoot, and an overshoot larger than the nudge fails the decode. In the example 15 +
      // 200 - 219 = -4, so nothing moves.
      int nudgedTooFarRight =
          left + (int) ((matrixWidth3 - 1) * moduleSize) - right;
      if (nudgedTooFarRight > 0) {
        if (nudgedTooFarRight > nudge) {
          throw NotFoundException.c;
        }
        left -= nudgedTooFarRight;
      }
      int nudgedTooFarDown =
          top + (int) ((matrixHeight3 - 1) * moduleSize) - bottom;
      if (nudgedTooFarDown > 0) {
        if (nudgedTooFarDown > nudge) {
          throw NotFoundException.c;
        }
        top -= nudgedTooFarDown;
      }
      BitMatrix bits2 = new BitMatrix(matrixWidth3, matrixHeight3);
      for (int y = 0; y < matrixHeight3; y++) {
        int iOffset = top + (int) (y * moduleSize);
        for (int x = 0; x < matrixWidth3; x++) {
          if (image2.get(left + (int) (x * moduleSize), iOffset)) {
            bits2.set(x, y);
          }
        }
      }
      bits = bits2;
      points = EMPTY_POINTS;
    } else {
      // Otherwise the code is located through finder patterns, and any result-point callback from
      // the hints is handed to both the detector and the finder.
      BarcodeDetectorHelper detector = new BarcodeDetectorHelper(image.getBlackMatrix());
      ResultPointCallback rpcallback = hints == null ? null :
          (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      detector.resultPointCallback = rpcallback;
      BitMatrix image2 = (BitMatrix) detector.image;
      FinderPatternFinder finder =
          new FinderPatternFinder(image2, rpcallback);
      boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
      int maxI = image2.height;
      int maxJ = image2.width;
      // Rows are sampled every iSkip rows: at least 3 apart, and exactly 3 with TRY_HARDER. A
      // 1000-row image gives 3000 / 388 = 7.
      int iSkip = (3 * maxI) / 388;
      if (iSkip < 3 || tryHarder) {
        iSkip = 3;
      }
      boolean done = false;
      int[] stateCount = new int[5];
      // stateCount holds the widths of the last five runs along the row. Even states count black
      // runs and odd states count white runs.
      for (int i = iSkip - 1; i < maxI && !done; i += iSkip) {
        FinderPatternFinder.clearCounts(stateCount);
        int currentState = 0;
        for (int j = 0; j < maxJ; j++) {
          if (image2.get(j, i)) {
            if ((currentState & 1) == 1) {
              currentState++;
            }
            stateCount[currentState]++;
          } else {
            if ((currentState & 1) == 0) {
              // A white pixel after the fifth run closes a black-white-black-white-black
              // candidate, whose widths go to foundPatternCross.
              if (currentState == 4) {
                if (FinderPatternFinder.foundPatternCross(stateCount)) {
                  boolean confirmed = finder.handlePossibleCenter(i, j, stateCount);
                  if (confirmed) {
                    if (finder.hasSkipped) {
                      done = finder.haveMultiplyConfirmedCenters();
                    } else {
                      // On the first confirmation where two centres have a color field of at least
                      // 2, rowSkip is half of their horizontal distance minus their vertical
                      // distance. When that exceeds the middle run, the scan jumps down and ends
                      // the current row by setting j to its last column.
                      List<PointWithRadius> centers = finder.possibleCenters;
                      int rowSkip = 0;
                      if (centers.size() > 1) {
                        ScanResultPoint firstConfirmedCenter = null;
                        for (PointWithRadius center : centers) {
                          if (center.color >= 2) {
                            if (firstConfirmedCenter == null) {
                              firstConfirmedCenter = center;
                            } else {
                              finder.hasSkipped = true;
                              rowSkip = (int) (Math.abs(firstConfirmedCenter.x - center.x) -
                                               Math.abs(firstConfirmedCenter.y - center.y)) / 2;
                              break;
                            }
                          }
                        }
                      }
                      if (rowSkip > stateCount[2]) {
                        i += rowSkip - stateCount[2] - 2;
                        j = maxJ - 1;
                      }
                    }
                    FinderPatternFinder.clearCounts(stateCount);
                    iSkip = 2;
                    currentState = 0;
                  } else {
                    // A rejected candidate keeps its last black-white-black runs as the first
                    // three, and the current white pixel starts the fourth run.
                    stateCount[0] = stateCount[2];
                    stateCount[1] = stateCount[3];
                    stateCount[2] = stateCount[4];
                    stateCount[3] = 1;
                    stateCount[4] = 0;
                    currentState = 3;
                  }
                } else {
                  stateCount[0] = stateCount[2];
                  stateCount[1] = stateCount[3];
                  stateCount[2] = stateCount[4];
                  stateCount[3] = 1;
                  stateCount[4] = 0;
                  currentState = 3;
                }
              } else {
                currentState++;
                stateCount[currentState]++;
              }
            } else {
              stateCount[currentState]++;
            }
          }
        }
        // A candidate that ends at the right edge is checked too; if it is confirmed, the row step
        // becomes the width of its first run.
        if (FinderPatternFinder.foundPatternCross(stateCount)) {
          boolean confirmed = finder.handlePossibleCenter(i, maxJ, stateCount);
          if (confirmed) {
            iSkip = stateCount[0];
            if (finder.hasSkipped) {
              done = finder.haveMultiplyConfirmedCenters();
            }
          }
        }
      }
      PointWithRadius[] patternInfo = getBestPatterns(finder.possibleCenters);
      ScanResultPoint.orderBestPatterns(patternInfo);
      PointWithRadius bottomLeft = patternInfo[0];
      PointWithRadius topLeft = patternInfo[1];
      PointWithRadius topRight = patternInfo[2];
      float topLeftRightModuleSize = detector.estimateModuleSize(topLeft, topRight);
      float topRightBottomModuleSize = detector.estimateModuleSize(topLeft, bottomLeft);
      float moduleSize = (topLeftRightModuleSize + topRightBottomModuleSize) / 2.0f;
      // The module size is the average of the estimates along the top edge and the left edge.
      // Below one pixel, no grid can be sampled.
      if (moduleSize < 1.0f) {
        throw NotFoundException.c;
      }
      int bottomLength = ParcelWriter.round(ScanResultPoint.distance(topLeft, topRight) / moduleSize);
      int sideLength = ParcelWriter.round(ScanResultPoint.distance(topLeft, bottomLeft) / moduleSize);
      // Dimension is the average edge length in modules plus 7, forced to remainder 1 mod 4.
      // Example: edges of 22 and 20 modules give 28, remainder 0, so 29. Remainder 2 steps down by
      // one, and remainder 3 fails.
      int tempDimension = ((bottomLength + sideLength) / 2) + 7;
      int dimension;
      switch (tempDimension & 0x03) {
        case 0:
          dimension = tempDimension + 1;
          break;
        case 2:
          dimension = tempDimension - 1;
          break;
        case 3:
          throw NotFoundException.c;
        default:
          dimension = tempDimension;
          break;
      }
      int[] versionDecodeInfo = Version.VERSION_DECODE_INFO;
      if (dimension % 4 != 1) {
        throw FormatException.a();
      }
      Version provisionalVersion;
      try {
        // A dimension of 29 gives version (29 - 17) / 4 = 3. A number that getVersionForNumber
        // rejects becomes a FormatException.
        provisionalVersion = Version.getVersionForNumber((dimension - 17) / 4);
      } catch (IllegalArgumentException e) {
        throw FormatException.a();
      }
      // For version 3 this is 3 * 4 + 17 - 7 = 22.
      int modulesBetweenFPCenters = provisionalVersion.versionNumber * 4 + 17 - 7;
      ScanResultPoint alignmentPattern = null;
      if (provisionalVersion.alignmentPatternCenters.length > 0) {
        // The fourth corner is estimated as topRight - topLeft + bottomLeft. scaleAndOffset then
        // combines it with topLeft and the factor 1 - 3 / modulesBetweenFPCenters, which is 1 -
        // 3/22 for version 3.
        float bottomRightX = topRight.x - topLeft.x + bottomLeft.x;
        float bottomRightY = topRight.y - topLeft.y + bottomLeft.y;
        float correctionToTopLeft = 1.0f - 3.0f / modulesBetweenFPCenters;
        int estAlignmentX =
            (int) ViewUtils.scaleAndOffset(bottomRightX, topLeft.x, correctionToTopLeft, topLeft.x);
        int estAlignmentY =
            (int) ViewUtils.scaleAndOffset(bottomRightY, topLeft.y, correctionToTopLeft, topLeft.y);
        // The alignment search is tried with allowances 4, 8 and 16. Failures are swallowed, and
        // if all three fail, decoding goes on without an alignment pattern.
        for (int i = 4; i <= 16; i <<= 1) {
          float allowancefactor = i;
          try {
            alignmentPattern = detector.findAlignmentPattern(moduleSize, allowancefactor, estAlignmentX, estAlignmentY);
            break;
          } catch (NotFoundException re) {
            // retry with a wider search area
          }
        }
      }
      // Module coordinates 3.5 in from the corners map onto the pattern centres. With an alignment
      // pattern, the bottom-right source point sits 3 modules further in.
      float dimMinusThree = dimension - 3.5f;
      float sourceBottomRight;
      float bottomRightFPCenterX;
      float bottomRightFPCenterY;
      if (alignmentPattern != null) {
        bottomRightFPCenterX = alignmentPattern.x;
        bottomRightFPCenterY = alignmentPattern.y;
        sourceBottomRight = dimMinusThree - 3.0f;
      } else {
        bottomRightFPCenterX = (topRight.x - topLeft.x) + bottomLeft.x;
        bottomRightFPCenterY = (topRight.y - topLeft.y) + bottomLeft.y;
        sourceBottomRight = dimMinusThree;
      }
      PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(
          3.5f,
          3.5f,
          dimMinusThree,
          3.5f,
          sourceBottomRight,
          sourceBottomRight,
          3.5f,
          dimMinusThree,
          topLeft.x,
          topLeft.y,
          topRight.x,
          topRight.y,
          bottomRightFPCenterX,
          bottomRightFPCenterY,
          bottomLeft.x,
          bottomLeft.y);
      bits = ParcelWriter.sampleGrid((BitMatrix) detector.image, dimension, dimension, transform);
      if (alignmentPattern == null) {
        points = new ScanResultPoint[] {bottomLeft, topLeft, topRight };
      } else {
        points = new ScanResultPoint[] {bottomLeft, topLeft, topRight, alignmentPattern };
      }
    }

    ByteChunks decoderResult = decoder.decode(bits, hints);
    Object tag = decoderResult.tag;
    // When the decoder reports a mirrored read, the first and third points are swapped. The pure
    // path's empty array is skipped by the length check.
    if (tag instanceof MirroredMarker && ((MirroredMarker)tag).mirrored) {
      if (points.length >= 3) {
        ScanResultPoint temp = points[0];
        points[0] = points[2];
        points[2] = temp;
      }
    }

    ScanResult result = new ScanResult(decoderResult.label, decoderResult.data, points,
                                            BarcodeFormat.QR_CODE);
    List<byte[]> byteSegments = decoderResult.chunks;
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.source;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    if (decoderResult.endOffset >= 0 && decoderResult.startOffset >= 0) {
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.endOffset);
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.startOffset);
    }
    return result;
  }

  /**
   * Narrows the candidate centres to three by editing the given list in place. Fewer than three
   * candidates fails the decode.
   */
  private static PointWithRadius[] getBestPatterns(List<PointWithRadius> patterns)
      throws NotFoundException {

    int startSize = patterns.size();
    if (startSize < 3) {
      throw NotFoundException.c;
    }

    // With more than three candidates, any whose radius differs from the mean by more than the
    // larger of 20% of the mean and the standard deviation is dropped, stopping at three. Example:
    // radii 4, 4, 4 and 10 give a mean of 5.5 and a deviation near 2.6, so only the 10 goes.
    if (startSize > 3) {
      float totalModuleSize = 0.0f;
      float square = 0.0f;
      for (PointWithRadius center : patterns) {
        float size = center.radius;
        totalModuleSize += size;
        square += size * size;
      }
      float size = (float)startSize;
      float average = totalModuleSize / size;
      float stdDev = (float)Math.sqrt(square / size - average * average);

      Collections.sort(patterns, new FinderPatternFinder.FurthestFromAverageComparator(average));

      float limit = Math.max(0.2f * average, stdDev);

      for (int i = 0; i < patterns.size() && patterns.size() > 3; i++) {
        PointWithRadius pattern = patterns.get(i);
        if (Math.abs(pattern.radius - average) > limit) {
          patterns.remove(i);
          i--;
        }
      }
    }

    // If more than three remain, the list is sorted by CenterComparator against the new mean
    // radius and only the first three are kept.
    if (patterns.size() > 3) {
      float totalModuleSize = 0.0f;
      for (PointWithRadius pattern : patterns) {
        totalModuleSize += pattern.radius;
      }
      float average = totalModuleSize / patterns.size();

      Collections.sort(patterns, new FinderPatternFinder.CenterComparator(average));
      patterns.subList(3, patterns.size()).clear();
    }

    return new PointWithRadius[] {
        patterns.get(0), patterns.get(1), patterns.get(2)
    };
  }

}
