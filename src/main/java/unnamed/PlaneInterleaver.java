package unnamed;

public final class PlaneInterleaver implements ImageTransform {
    @Override
    public final void transform(ImageBuffer source, ImageBuffer target) {
        int[][] planes = source.planes;
        int[] yPlane = planes[0];
        int[] uPlane = planes[1];
        int[] vPlane = planes[2];
        int[] output = target.planes[0];
        int i = 0;
        int i1 = 0;
        for (int row = 0; row < target.height; row++) {
            // two horizontal pixels share one pair of chroma samples
            for (int col = 0; col < target.width; col += 2) {
                PixelConverter.writePixel(yPlane[i], uPlane[i1], vPlane[i1], i * 3, output);
                int next = i + 1;
                PixelConverter.writePixel(yPlane[next], uPlane[i1], vPlane[i1], next * 3, output);
                i += 2;
                i1++;
            }
        }
    }
}
