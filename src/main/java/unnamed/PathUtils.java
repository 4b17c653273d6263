/*
 * Path and Closeable helpers. The scratch PathMeasure, Path and float[] objects live in
 * ThreadLocals, so trimPath and getMatrixScale reuse them per thread without allocating or sharing
 * across threads; their contents are overwritten on every call.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public final class PathUtils {
    public static final ThreadLocal PATH_MEASURE = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new PathMeasure();
        }
    };
    public static final ThreadLocal PATH_TEMP_1 = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal PATH_TEMP_2 = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new Path();
        }
    };
    public static final float SQRT2_HALF = ((float) (Math.sqrt(2.0d) / 2.0d));
    public static final ThreadLocal<float[]> MATRIX_POINTS = new ThreadLocal<float[]>() {
        @Override
        public final float[] initialValue() {
            return new float[4];
        }
    };

    /**
     * Trims path in place to the stretch between fractions f and f1 of its length, shifted by
     * fraction f2 and wrapped past the end. It returns untouched when f is 1 and f1 is 0, when the
     * length is under 1, or when f1 minus f is within 0.01 of 1. Only the first contour is
     * measured.
     */
    public static void trimPath(Path path, float f, float f1, float f2) {
        PathMeasure pathMeasure = (PathMeasure) PATH_MEASURE.get();
        Path path2 = (Path) PATH_TEMP_1.get();
        Path path3 = (Path) PATH_TEMP_2.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        if (f == 1.0f && f1 == 0.0f) {
            return;
        }
        if (!(length < 1.0f)) {
            if (!(((double) Math.abs((f1 - f) - 1.0f)) < 0.01d)) {
                float f3 = f * length;
                float f4 = length * f1;
                float min = Math.min(f3, f4);
                float max = Math.max(f3, f4);
                float f5 = length * f2;
                min += f5;
                max += f5;
                // Example with length 100, f 0.2, f1 0.6, f2 0.7: min 90, max 130; only max passes
                // the end, so no modulo happens here and the wrap is handled below. Values are
                // truncated to int before floorMod.
                if (min >= length && max >= length) {
                    min = Math.floorMod((int) min, (int) length);
                    max = Math.floorMod((int) max, (int) length);
                }
                if (min < 0.0f) {
                    min = Math.floorMod((int) min, (int) length);
                }
                if (max < 0.0f) {
                    max = Math.floorMod((int) max, (int) length);
                }
                if (min == max) {
                    path.reset();
                } else {
                    // After wrapping, min at or above max means the stretch crosses the start: min
                    // 80, max 30 becomes min -20.
                    if (min >= max) {
                        min -= length;
                    }
                    path2.reset();
                    // getSegment clamps to 0..length, so 90..130 yields 90..100 and the branch
                    // below adds 0..30; -20..30 yields 0..30 and the else adds 80..100.
                    pathMeasure.getSegment(min, max, path2, true);
                    if (max > length) {
                        path3.reset();
                        pathMeasure.getSegment(0.0f, max % length, path3, true);
                        path2.addPath(path3);
                    } else if (min < 0.0f) {
                        path3.reset();
                        pathMeasure.getSegment(min + length, length, path3, true);
                        path2.addPath(path3);
                    }
                    path.set(path2);
                }
            }
        }
    }

    /**
     * Null is ignored, RuntimeExceptions propagate and checked exceptions from close are
     * swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Maps the origin and a unit-length diagonal vector, so the distance between them is the scale
     * along that diagonal and translation cancels; a uniform scale of 3 gives 3.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = MATRIX_POINTS.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[3] = SQRT2_HALF;
        points[2] = SQRT2_HALF;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }
}
