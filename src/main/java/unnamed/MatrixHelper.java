package unnamed;

import android.opengl.Matrix;

/**
 * Matrix helpers for orientation tracking.
 */
public final class MatrixHelper {
    /**
     * Sets referenceMatrix to the rotation about the vertical axis that undoes the yaw of
     * rotationMatrix, so the current heading becomes the reference.
     */
    public static void initReferenceMatrix(float[] referenceMatrix, float[] rotationMatrix) {
        Matrix.setIdentityM(referenceMatrix, 0);
        float norm = (float) Math.sqrt((rotationMatrix[10] * rotationMatrix[10]) + (rotationMatrix[8] * rotationMatrix[8]));
        referenceMatrix[0] = rotationMatrix[10] / norm;
        referenceMatrix[2] = rotationMatrix[8] / norm;
        referenceMatrix[8] = (-rotationMatrix[8]) / norm;
        referenceMatrix[10] = rotationMatrix[10] / norm;
    }
}
