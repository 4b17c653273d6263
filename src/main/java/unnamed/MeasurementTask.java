/*
 * Both constructors hand the value returned by the measurement package's c.t() to the superclass.
 */
package unnamed;

public final class MeasurementTask extends ug5 implements ri5 {
    public MeasurementTask(int i) {
        super(com.google.android.gms.internal.measurement.c.t());
    }

    public MeasurementTask() {
        super(com.google.android.gms.internal.measurement.c.t());
    }
}
