package unnamed;

/** Scales the Y, U and V planes from full range into a reduced range. */
public final class YuvRangeConverter implements ColorConverter {
  @Override
  public final void dequantize(PlanarImage input, PlanarImage output) {
    int[] inputData;
    int[] outputData;
    int inputWidth;
    inputData = input.planes[0];
    outputData = output.planes[0];
    for (int i = 0; i < input.planeHeight(0) * input.planeWidth(0); i++) {
      // 7168/8192 = 0.875 scales luma 0..255 to 16..239. For example, 255*7168>>13 = 223, and
      // 223+16 = 239.
      outputData[i] = (inputData[i] * 7168) >> 13;
      outputData[i] += 16;
    }

    inputData = input.planes[1];
    outputData = output.planes[1];
    for (int i = 0; i < input.planeHeight(1) * input.planeWidth(1); i++) {
      // Chroma is scaled around 128. Input 0 gives -112+128 = 16 and 255 gives 111+128 = 239. The
      // shift floors negative values.
      outputData[i] = ((inputData[i] - 128) * 7168) >> 13;
      outputData[i] += 128;
    }

    inputData = input.planes[2];
    outputData = output.planes[2];
    inputWidth = input.planeWidth(2);
    for (int i = 0; i < input.planeHeight(2) * inputWidth; i++) {
      outputData[i] = ((inputData[i] - 128) * 7168) >> 13;
      outputData[i] += 128;
    }
  }
}
