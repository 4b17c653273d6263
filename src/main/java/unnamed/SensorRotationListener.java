/*
 * Turns rotation-vector sensor events into a 4x4 rotation matrix aligned with the current display
 * rotation and taken relative to the first reading, plus one orientation angle, and passes both to
 * every registered callback. Three scratch matrices are reused across events, so callbacks receive
 * rotationVectorMatrix itself, which the next event overwrites.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

public final class SensorRotationListener implements SensorEventListener {
    public final Display display;
    public final OrientationCallback[] listeners;
    public final float[] rotationVectorMatrix = new float[16];
    public final float[] remappedMatrix = new float[16];
    public final float[] referenceMatrix = new float[16];
    public final float[] orientationAngles = new float[3];
    public boolean initialMatrixSet;

    public interface OrientationCallback {
        void onOrientationChanged(float pitch, float[] rotationVectorMatrix);
    }

    @Override public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationVectorMatrix, event.values);
        int axisX;
        int axisY;
        // The device axes are remapped to match the screen, so for ROTATION_90 X becomes Y and Y
        // becomes minus X; any value other than the four rotations throws.
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                axisX = SensorManager.AXIS_X;
                axisY = SensorManager.AXIS_Y;
                break;
            case Surface.ROTATION_90:
                axisX = SensorManager.AXIS_Y;
                axisY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axisX = SensorManager.AXIS_MINUS_X;
                axisY = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                axisX = SensorManager.AXIS_MINUS_Y;
                axisY = SensorManager.AXIS_X;
                break;
            default:
                throw new IllegalStateException();
        }
        // remapCoordinateSystem must not write into its input array, so the input is copied to
        // remappedMatrix first.
        System.arraycopy(rotationVectorMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
        SensorManager.remapCoordinateSystem(remappedMatrix, axisX, axisY, rotationVectorMatrix);

        // This second remap, X and minus Z, feeds getOrientation; angle index 2, the rotation
        // about the Y axis, is what callbacks receive as pitch.
        SensorManager.remapCoordinateSystem(rotationVectorMatrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, remappedMatrix);
        SensorManager.getOrientation(remappedMatrix, orientationAngles);
        float azimuth = orientationAngles[2];
        // The matrix handed on is first rotated 90 degrees about X.
        Matrix.rotateM(rotationVectorMatrix, 0, 90f, 1f, 0f, 0f);

        // Only the first event after construction calls MatrixHelper.initReferenceMatrix with
        // referenceMatrix; later events reuse what it wrote.
        if (!initialMatrixSet) {
            MatrixHelper.initReferenceMatrix(referenceMatrix, rotationVectorMatrix);
            initialMatrixSet = true;
        }
        // multiplyMM's result must not overlap its inputs, so the current matrix is copied out and
        // the product current × referenceMatrix is written back.
        System.arraycopy(rotationVectorMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
        Matrix.multiplyMM(rotationVectorMatrix, 0, remappedMatrix, 0, referenceMatrix, 0);

        for (OrientationCallback listener : listeners) {
            listener.onOrientationChanged(azimuth, rotationVectorMatrix);
        }
    }

    public SensorRotationListener(Display display, OrientationCallback... listeners) {
        this.display = display;
        this.listeners = listeners;
    }
}
