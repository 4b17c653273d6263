/*
 * Message builder whose no-argument and int constructors pass different starting instances to the
 * base builder; the int value itself is not read.
 */
package unnamed;

public final class MeasurementRequestHolder extends GeneratedMessageBuilder implements MessageBuilderOwner {
    public MeasurementRequestHolder() {
        super(com.google.android.gms.internal.measurement.j.t());
    }

    public MeasurementRequestHolder(int i) {
        super(com.google.android.gms.internal.measurement.b0.u());
    }
}
