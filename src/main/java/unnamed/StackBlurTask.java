/*
 * Blurs a bitmap in place with a stack blur, then notifies the callback. run rounds the radius; if
 * it is at least 1, it copies the pixels out and runs a horizontal pass into separate red, green
 * and blue arrays. A vertical pass then reads those arrays and writes back into the pixel array,
 * which is stored into the bitmap. onComplete is called either way, including when the radius
 * rounds to 0 and the bitmap is left unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public final class StackBlurTask implements Runnable {
    public final ImageTask callback;
    public final Bitmap bitmap;
    public final float radius;

    public StackBlurTask(float radius, Bitmap bitmap, BlurCallback blurCallback) {
        this.radius = radius;
        this.bitmap = bitmap;
        this.callback = blurCallback;
    }

    // Two-pass stack blur over the RGB channels; alpha is kept.
    @Override
    public void run() {
        float radius = this.radius;
        Bitmap bitmap = this.bitmap;
        ImageTask task2 = this.callback;
        int blurRadius = Math.round(radius);
        // A radius under 0.5 rounds to 0 and skips all work. setPixels needs a mutable bitmap.
        if (blurRadius >= 1) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int pixelCount = width * height;
            int[] pixels = new int[pixelCount];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int maxX = width - 1;
            int maxY = height - 1;
            // The stack holds 2r+1 samples; for example, r = 3 gives 7 slots weighted
            // 1,2,3,4,3,2,1.
            int divisor = (blurRadius * 2) + 1;
            int[] reds = new int[pixelCount];
            int[] greens = new int[pixelCount];
            int[] blues = new int[pixelCount];
            int[] offsets = new int[Math.max(width, height)];
            // halfDivisor is r+1, so divSum is (r+1)², the sum of all weights; for r = 3 it is 16.
            // divTable turns any weighted sum up to 255 × divSum into its average without a
            // division per pixel.
            int halfDivisor = (divisor + 1) >> 1;
            int divSum = halfDivisor * halfDivisor;
            int[] divTable = new int[(divSum * 256)];
            for (int n = 0; n < divSum * 256; n++) {
                divTable[n] = n / divSum;
            }
            // A ring buffer of divisor entries, each holding one red, green and blue triple; both
            // passes reuse it.
            int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, divisor, 3);
            int weightBase = blurRadius + 1;
            int pixelIndex = 0;
            int rowOffset = 0;
            for (int y = 0; y < height; y++) {
                int k = -blurRadius;
                int sumR = 0;
                int sumG = 0;
                int sumB = 0;
                int outSumR = 0;
                int outSumG = 0;
                int inSumR = 0;
                int inSumG = 0;
                int inSumB = 0;
                int outSumB = 0;
                // Fills the stack for the first pixel of the row, clamping positions outside the
                // row to its first or last pixel. Each sample gets weight r+1-|k|. Samples at k ≤
                // 0 go into outSum, the side that will leave; samples at k > 0 go into inSum, the
                // side that will enter.
                while (k <= blurRadius) {
                    int pixel = pixels[pixelIndex + Math.min(maxX, Math.max(k, 0))];
                    int[] entry = stack[k + blurRadius];
                    // The masks take red, green and blue out of the packed ARGB int; alpha is not
                    // sampled.
                    entry[0] = (pixel & 16711680) >> 16;
                    entry[1] = (pixel & 65280) >> 8;
                    entry[2] = pixel & 255;
                    int weight = weightBase - Math.abs(k);
                    sumR += entry[0] * weight;
                    sumG += entry[1] * weight;
                    sumB += entry[2] * weight;
                    if (k > 0) {
                        inSumR += entry[0];
                        inSumG += entry[1];
                        inSumB += entry[2];
                    } else {
                        outSumR += entry[0];
                        outSumG += entry[1];
                        outSumB += entry[2];
                    }
                    k++;
                }
                int stackPointer = blurRadius;
                for (int x = 0; x < width; x++) {
                    reds[pixelIndex] = divTable[sumR];
                    greens[pixelIndex] = divTable[sumG];
                    blues[pixelIndex] = divTable[sumB];
                    // Slides one pixel right. Subtracting outSum lowers each left-side weight by
                    // one, and the oldest sample leaves the ring. The new right-most pixel is read
                    // in, and adding inSum raises the right-side weights. The sample at the new
                    // centre then moves from inSum to outSum.
                    int nextSumR = sumR - outSumR;
                    int nextSumG = sumG - outSumG;
                    int nextSumB = sumB - outSumB;
                    int[] entry = stack[((stackPointer - blurRadius) + divisor) % divisor];
                    int nextOutR = outSumR - entry[0];
                    int nextOutG = outSumG - entry[1];
                    int nextOutB = outSumB - entry[2];
                    // The clamped source column x+r+1 is worked out on the first row and reused
                    // for every later row.
                    if (y == 0) {
                        offsets[x] = Math.min(x + weightBase, maxX);
                    }
                    int pixel = pixels[rowOffset + offsets[x]];
                    int red = (pixel & 16711680) >> 16;
                    entry[0] = red;
                    int green = (pixel & 65280) >> 8;
                    entry[1] = green;
                    int blue = pixel & 255;
                    entry[2] = blue;
                    int nextInR = inSumR + red;
                    int nextInG = inSumG + green;
                    int nextInB = inSumB + blue;
                    sumR = nextSumR + nextInR;
                    sumG = nextSumG + nextInG;
                    sumB = nextSumB + nextInB;
                    stackPointer = (stackPointer + 1) % divisor;
                    int[] current = stack[stackPointer % divisor];
                    outSumR = nextOutR + current[0];
                    outSumG = nextOutG + current[1];
                    outSumB = nextOutB + current[2];
                    inSumR = nextInR - current[0];
                    inSumG = nextInG - current[1];
                    inSumB = nextInB - current[2];
                    pixelIndex++;
                }
                rowOffset += width;
            }
            // Vertical pass: the same sliding scheme runs down each column, reading the horizontal
            // results and writing into pixels.
            for (int x = 0; x < width; x++) {
                int start = -blurRadius;
                int offset = start * width;
                int sumR = 0;
                int sumG = 0;
                int sumB = 0;
                int outSumR = 0;
                int outSumG = 0;
                int inSumR = 0;
                int inSumG = 0;
                int inSumB = 0;
                int outSumB = 0;
                for (int k = start; k <= blurRadius; k++) {
                    // While k < 0, offset is negative, so index stays on row 0. offset stops
                    // growing once k reaches maxY, so a radius taller than the image keeps
                    // sampling the last row.
                    int index = Math.max(0, offset) + x;
                    int[] entry = stack[k + blurRadius];
                    entry[0] = reds[index];
                    entry[1] = greens[index];
                    entry[2] = blues[index];
                    int weight = weightBase - Math.abs(k);
                    sumR += reds[index] * weight;
                    sumG += greens[index] * weight;
                    sumB += blues[index] * weight;
                    if (k > 0) {
                        inSumR += entry[0];
                        inSumG += entry[1];
                        inSumB += entry[2];
                    } else {
                        outSumR += entry[0];
                        outSumG += entry[1];
                        outSumB += entry[2];
                    }
                    if (k < maxY) {
                        offset += width;
                    }
                }
                int position = x;
                int stackPointer = blurRadius;
                for (int y = 0; y < height; y++) {
                    // Keeps each pixel's original alpha and replaces red, green and blue with the
                    // averaged values.
                    pixels[position] = (pixels[position] & -16777216) | (divTable[sumR] << 16) | (divTable[sumG] << 8) | divTable[sumB];
                    int nextSumR = sumR - outSumR;
                    int nextSumG = sumG - outSumG;
                    int nextSumB = sumB - outSumB;
                    int[] entry = stack[((stackPointer - blurRadius) + divisor) % divisor];
                    int nextOutR = outSumR - entry[0];
                    int nextOutG = outSumG - entry[1];
                    int nextOutB = outSumB - entry[2];
                    if (x == 0) {
                        // Row offset of the clamped source row y+r+1; it is cached on column 0 and
                        // reused for the other columns.
                        offsets[y] = Math.min(y + weightBase, maxY) * width;
                    }
                    int source = offsets[y] + x;
                    int red = reds[source];
                    entry[0] = red;
                    int green = greens[source];
                    entry[1] = green;
                    int blue = blues[source];
                    entry[2] = blue;
                    int nextInR = inSumR + red;
                    int nextInG = inSumG + green;
                    int nextInB = inSumB + blue;
                    sumR = nextSumR + nextInR;
                    sumG = nextSumG + nextInG;
                    sumB = nextSumB + nextInB;
                    stackPointer = (stackPointer + 1) % divisor;
                    int[] current = stack[stackPointer];
                    outSumR = nextOutR + current[0];
                    outSumG = nextOutG + current[1];
                    outSumB = nextOutB + current[2];
                    inSumR = nextInR - current[0];
                    inSumG = nextInG - current[1];
                    inSumB = nextInB - current[2];
                    position += width;
                }
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        task2.onComplete();
    }
}
