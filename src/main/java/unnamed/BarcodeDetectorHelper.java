/*
 * Holds two untyped slots whose meaning depends on which interface role is in use, and each method
 * casts them to the types it needs. In the barcode role the slots are a BinaryImage and a
 * PointCallback. estimateModuleSize measures black-white-black runs between two points through
 * sizeOfBlackWhiteBlackRunBothWays and sizeOfBlackWhiteBlackRun, and findAlignmentPattern scans a
 * window of the image with an AlignmentScanner. For decodeWithHints the slots are a CallContext
 * and a property name, for get two Providers, and for then a RequestSender and a Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BarcodeDetectorHelper implements Supplier, TaskContinuation, ScriptBinding {
    /**
     * First slot, cast to BinaryImage, CallContext, Provider or RequestSender by the calling
     * method.
     */
    public Object bitMatrix;
    public Object resultPointCallback;

    public BarcodeDetectorHelper(Object obj, Object obj1) {
        this.bitMatrix = obj;
        this.resultPointCallback = obj1;
    }

    /**
     * Any mode other than 2 fills the slots with a fresh AtomicReference and ErrorSentinel; mode 2
     * leaves both null.
     */
    public BarcodeDetectorHelper(int mode) {
        switch (mode) {
            default:
                this.bitMatrix = new AtomicReference<>();
                this.resultPointCallback = new ErrorSentinel<>();
                return;
            case 2:
                return;
        }
    }

    /**
     * Averages runs measured in both directions. Example: forward 21 and backward 23 give 44 / 14
     * ≈ 3.14. If one run is NaN, the other alone is divided by 7; if both are NaN, the result is
     * NaN.
     */
    public final float estimateModuleSize(ImagePoint from, ImagePoint to) {
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        float forward = sizeOfBlackWhiteBlackRunBothWays(fromX, fromY, toX, toY);
        float backward = sizeOfBlackWhiteBlackRunBothWays((int) to.x, toY, (int) from.x, fromY);
        if (Float.isNaN(forward)) {
            return backward / 7.0F;
        }
        if (Float.isNaN(backward)) {
            return forward / 7.0F;
        }
        // Both runs span 7 modules each.
        return (forward + backward) / 14.0F;
    }

    /**
     * Walks from the start point toward the end point and returns the distance at the first unset
     * pixel that follows a set, unset, set sequence. If the line ends inside the third run, it
     * returns the distance to one step past the end; otherwise it returns NaN.
     */
    public final float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY) {
        boolean steep;
        if (Math.abs(toY - fromY) > Math.abs(toX - fromX)) {
            steep = true;
        } else {
            steep = false;
        }
        // Walk along the axis with the larger delta (Bresenham-style).
        int majorStart;
        int majorEnd;
        int minorStart;
        int minorEnd;
        if (steep) {
            majorStart = fromY;
            majorEnd = toY;
            minorStart = fromX;
            minorEnd = toX;
        } else {
            majorStart = fromX;
            majorEnd = toX;
            minorStart = fromY;
            minorEnd = toY;
        }
        int majorDistance = Math.abs(majorEnd - majorStart);
        int minorDelta = minorEnd - minorStart;
        int minorDistance = Math.abs(minorDelta);
        // Starting at minus half the major distance spreads the minor steps evenly; with
        // majorDistance 10 and minorDistance 3, the minor coordinate steps after major offsets 1,
        // 5 and 8.
        int error = -majorDistance / 2;
        int minorStep = -1;
        int majorStep;
        if (majorStart < majorEnd) {
            majorStep = 1;
        } else {
            majorStep = -1;
        }
        if (minorStart < minorEnd) {
            minorStep = 1;
        }
        int majorLimit = majorEnd + majorStep;
        int minor = minorStart;
        int state = 0;
        for (int major = majorStart; major != majorLimit; major += majorStep) {
            int x = steep ? minor : major;
            int y = steep ? major : minor;
            boolean inWhite;
            if (state == 1) {
                inWhite = true;
            } else {
                inWhite = false;
            }
            // inWhite is true only in state 1, so states 0 and 2 advance on unset pixels and state
            // 1 advances on set ones.
            if (inWhite == ((BinaryImage) this.bitMatrix).isSet(x, y)) {
                if (state == 2) {
                    int majorOffset = major - majorStart;
                    int minorOffset = minor - minorStart;
                    return (float) Math.sqrt(minorOffset * minorOffset + majorOffset * majorOffset);
                }
                state++;
            }
            error += minorDistance;
            if (error > 0) {
                if (minor == minorEnd) {
                    break;
                }
                minor += minorStep;
                error -= majorDistance;
            }
        }
        if (state == 2) {
            int majorOffset = majorLimit - majorStart;
            return (float) Math.sqrt(minorDelta * minorDelta + majorOffset * majorOffset);
        }
        return Float.NaN;
    }

    public final void clear() {
        this.bitMatrix = null;
        this.resultPointCallback = null;
    }

    /**
     * Searches a window of ±(allowanceFactor × moduleSize) around the estimate, clipped to the
     * image. Example: moduleSize 4, factor 4 and estimate (20, 20) in a 100-wide image give
     * allowance 16, left 4 and width 32, above the 12-pixel minimum. Rows alternate about the
     * middle row. If no center is confirmed, the scanner's first stored candidate is returned,
     * else NotFoundException.
     */
    public final AlignmentMarker findAlignmentPattern(float moduleSize, float allowanceFactor, int estimatedX, int estimatedY) throws NotFoundException {
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        int regionWidth = Math.min(((BinaryImage) this.bitMatrix).width - 1, estimatedX + allowance) - left;
        float minRegionSize = 3.0f * moduleSize;
        // A window under three modules wide or high is rejected before any scanning.
        if (regionWidth < minRegionSize) {
            throw NotFoundException.c;
        }
        int top = Math.max(0, estimatedY - allowance);
        int regionHeight = Math.min(((BinaryImage) this.bitMatrix).height - 1, estimatedY + allowance) - top;
        if (regionHeight < minRegionSize) {
            throw NotFoundException.c;
        }
        AlignmentScanner scanner = new AlignmentScanner((BinaryImage) this.bitMatrix, left, top, regionWidth, regionHeight, moduleSize, (PointCallback) this.resultPointCallback);
        int width = scanner.width;
        int startX = scanner.startX;
        int maxX = width + startX;
        int height = scanner.height;
        int middleY = (height / 2) + scanner.startY;
        int[] stateCount = new int[3];
        for (int row = 0; row < height; row++) {
            // Scan rows outward from the middle: 0, +1, -1, +2, -2, ...
            int y = ((row & 1) == 0 ? (row + 1) / 2 : -((row + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x = startX;
            // Skips unset pixels at the row start so counting begins at the first set pixel.
            while (x < maxX && !scanner.image.isSet(x, y)) {
                x++;
            }
            int state = 0;
            for (int column = x; column < maxX; column++) {
                if (scanner.image.isSet(column, y)) {
                    if (state == 1) {
                        stateCount[1] = stateCount[1] + 1;
                    } else if (state == 2) {
                        // A set pixel in state 2 closes a group of three runs;
                        // handlePossibleCenter is asked to confirm a center only when the scanner
                        // accepts the run proportions.
                        if (scanner.matchesPattern(stateCount)) {
                            AlignmentMarker confirmed = scanner.handlePossibleCenter(y, column, stateCount);
                            if (confirmed != null) {
                                return confirmed;
                            }
                        }
                        // Shifts the last run into the first slot and counts this pixel in the
                        // middle one, so overlapping groups are tested without rescanning.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        state = 1;
                    } else {
                        state++;
                        stateCount[state] = stateCount[state] + 1;
                    }
                } else {
                    if (state == 1) {
                        state++;
                    }
                    stateCount[state] = stateCount[state] + 1;
                }
            }
            // Tests a group that runs up to the window's right edge.
            if (scanner.matchesPattern(stateCount)) {
                AlignmentMarker confirmed = scanner.handlePossibleCenter(y, maxX, stateCount);
                if (confirmed != null) {
                    return confirmed;
                }
            }
        }
        ArrayList candidates = scanner.candidates;
        if (!candidates.isEmpty()) {
            return (AlignmentMarker) candidates.get(0);
        }
        throw NotFoundException.c;
    }

    /**
     * Adds the run toward (toX, toY) to a run in the mirrored direction, shortened to stay in the
     * image, and subtracts 1 because both walks count the start pixel. Example: from (10, 50) to
     * (30, 60) mirrors to (-10, 40); x clips to 0 with scale 10 / 20 = 0.5, so y becomes 50 - 10 ×
     * 0.5 = 45.
     */
    public final float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY, int toX, int toY) {
        float result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);
        // Mirror the end point around the start point, clamped to the image.
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scale;
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= ((BinaryImage) this.bitMatrix).width) {
            scale = (float) (((BinaryImage) this.bitMatrix).width - 1 - fromX) / (otherToX - fromX);
            otherToX = ((BinaryImage) this.bitMatrix).width - 1;
        } else {
            scale = 1.0f;
        }
        float fromYFloat = fromY;
        // The y offset reuses the x scale so the clipped vector keeps its direction.
        int otherY = (int) (fromYFloat - (toY - fromY) * scale);
        float scaleY;
        // If y falls above the image, otherToY stays 0 and scaleY shortens the x offset by the
        // same ratio.
        if (otherY < 0) {
            scaleY = fromYFloat / (fromY - otherY);
        } else if (otherY >= ((BinaryImage) this.bitMatrix).height) {
            scaleY = (float) (((BinaryImage) this.bitMatrix).height - 1 - fromY) / (otherY - fromY);
            otherToY = ((BinaryImage) this.bitMatrix).height - 1;
        } else {
            otherToY = otherY;
            scaleY = 1.0f;
        }
        return sizeOfBlackWhiteBlackRun(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + result - 1.0f;
    }

    /**
     * Stores scriptValue under the property named by the string slot and returns the same context
     * for chaining.
     */
    @Override
    public final CallContext decodeWithHints(ScriptValue scriptValue) {
        ((CallContext) this.bitMatrix).setProperty((String) this.resultPointCallback, scriptValue);
        return (CallContext) this.bitMatrix;
    }

    @Override
    public final Object get() {
        return new AppContextService((Context) ((Provider) this.bitMatrix).get(), (ServiceConfig) ((Provider) this.resultPointCallback).get());
    }

    /**
     * When task.n() is true and the Bundle from task.j() contains "google.messenger", the stored
     * request is sent again. The resend is continued through p with an inline executor and
     * CollectionUtils2.CONTINUATION; any other task is returned unchanged.
     */
    @Override
    public final Object then(Task task) {
        RequestSender sender = (RequestSender) this.bitMatrix;
        Bundle request = (Bundle) this.resultPointCallback;
        if (task.n()) {
            BaseBundle result = (Bundle) task.j();
            if (result != null && result.containsKey("google.messenger")) {
                task = sender.send(request).p(Runnable::run, CollectionUtils2.CONTINUATION);
            }
        }
        return task;
    }

    /**
     * Image-only form: resultPointCallback stays null, so findAlignmentPattern gives
     * AlignmentScanner a null callback.
     */
    public BarcodeDetectorHelper(BinaryImage image) {
        this.bitMatrix = image;
    }
}
