/*
 * Converts a three-plane YUV picture into one packed RGB plane, three ints per pixel, calling
 * Yuv420jToRgb.YUVJtoRGB once for each pixel.
 */
package unnamed;

import org.jcodec.common.model.Picture;
import org.jcodec.scale.Transform;
import org.jcodec.scale.Yuv420jToRgb;

public final class PlaneInterleaver implements Transform {
    @Override
    public final void transform(Picture source, Picture target) {
        int[][] planes = source.getData();
        int[] yPlane = planes[0];
        int[] uPlane = planes[1];
        int[] vPlane = planes[2];
        int[] output = target.getPlaneData(0);
        int i = 0;
        int i1 = 0;
        // i walks luma samples and output pixels, and i1 walks chroma samples. Each row advances i
        // by the width and i1 by half of it, so chroma is shared across two pixels horizontally
        // but not vertically. For a width of 4, row 0 uses i 0 to 3 with i1 0 and 1, and row 1
        // uses i 4 to 7 with i1 2 and 3.
        for (int row = 0; row < target.getHeight(); row++) {
            // two horizontal pixels share one pair of chroma samples
            for (int col = 0; col < target.getWidth(); col += 2) {
                Yuv420jToRgb.YUVJtoRGB(yPlane[i], uPlane[i1], vPlane[i1], output, i * 3);
                int next = i + 1;
                Yuv420jToRgb.YUVJtoRGB(yPlane[next], uPlane[i1], vPlane[i1], output, next * 3);
                i += 2;
                i1++;
            }
        }
    }
}
