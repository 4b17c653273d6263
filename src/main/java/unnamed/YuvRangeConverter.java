/*
 * Rescales each of the three planes into the output picture, looping over the input plane's
 * dimensions, so the output planes must be at least that large.
 */
package unnamed;

import org.jcodec.common.model.Picture;
import org.jcodec.scale.Transform;

/** Scales the Y, U and V planes from full range into a reduced range. */
public final class YuvRangeConverter implements Transform {
  @Override
  public final void transform(Picture input, Picture output) {
    int[] inputData;
    int[] outputData;
    int inputWidth;
    inputData = input.getPlaneData(0);
    outputData = output.getPlaneData(0);
    for (int i = 0; i < input.getPlaneHeight(0) * input.getPlaneWidth(0); i++) {
      // 7168 / 8192 is 0.875, so luma becomes y * 0.875 + 16; for example 255 gives 223 + 16 = 239
      // and 0 gives 16.
      outputData[i] = (inputData[i] * 7168) >> 13;
      outputData[i] += 16;
    }

    inputData = input.getPlaneData(1);
    outputData = output.getPlaneData(1);
    for (int i = 0; i < input.getPlaneHeight(1) * input.getPlaneWidth(1); i++) {
      // Chroma is scaled around 128 and the arithmetic shift floors negatives, so 0 gives -112 +
      // 128 = 16 and 255 gives 111 + 128 = 239.
      outputData[i] = ((inputData[i] - 128) * 7168) >> 13;
      outputData[i] += 128;
    }

    inputData = input.getPlaneData(2);
    outputData = output.getPlaneData(2);
    inputWidth = input.getPlaneWidth(2);
    for (int i = 0; i < input.getPlaneHeight(2) * inputWidth; i++) {
      outputData[i] = ((inputData[i] - 128) * 7168) >> 13;
      outputData[i] += 128;
    }
  }
}
