/*
 * Converts a packed RGB picture, three ints per pixel, into YUV planes two pixels at a time. Luma
 * is shifted left by rshift, and chroma is shifted left by rshift and then right by one.
 */
package unnamed;

import org.jcodec.common.model.Picture;
import org.jcodec.scale.RgbToYuv420p;
import org.jcodec.scale.Transform;

/**
 * Scales/shifts the data.
 */
public final class ShiftTransform implements Transform {
  public final int rightShift;
  public final int rshift;

  public ShiftTransform(int shift) {
      this.rightShift = 1;
      this.rshift = shift;
  }

  @Override
  public final void transform(Picture input, Picture output) {
    int[] in = input.getPlaneData(0);
    int[] out0 = output.getPlaneData(0);
    int[] out1 = output.getPlaneData(1);
    int[] out2 = output.getPlaneData(2);
    int pi = 0;
    int po = 0;
    // Between pairs, po holds the chroma index, and it is doubled to get the luma index. For
    // example, with width 4 the two pairs write luma 0-1 and 2-3 into chroma 0 and 1, and the next
    // row starts at luma 4, chroma 2.
    for (int i = 0; i < input.getHeight(); i++) {
      for (int j = 0; j < input.getWidth() / 2; j++) {
        out1[po] = 0;
        out2[po] = 0;
        po *= 2;
        RgbToYuv420p.rgb2yuv(in[pi++], in[pi++], in[pi++], out0, po, out1, po / 2, out2, po / 2);
        out0[po] = (out0[po] << rshift) >> 0;
        po++;
        RgbToYuv420p.rgb2yuv(in[pi++], in[pi++], in[pi++], out0, po, out1, po / 2, out2, po / 2);
        out0[po] = (out0[po] << rshift) >> 0;
        po--;
        out1[po / 2] = (out1[po / 2] << rshift) >> rightShift;
        out2[po / 2] = (out2[po / 2] << rshift) >> rightShift;
        po /= 2;
        po++;
      }
    }
  }
}
