/*
 * Edits a com.google.android.gms.internal.measurement.t instance, held in target, through static
 * helpers on that class; the builder keeps no fields of its own. Each mutator calls copyOnWrite
 * and then hands target plus at most one value to a single helper. The two getters read target
 * directly. Values from MeasurementEventBuilder2 and PayloadBuilder are built first and cast to
 * the helper's parameter type before being passed on.
 */
package unnamed;

import java.util.ArrayList;

public final class MeasurementEventBuilder extends GeneratedMessageBuilder implements MessageBuilderOwner {

    /**
     * Both constructors hand the superclass the instance that t.H1() returns.
     */
    public MeasurementEventBuilder() {
        super(com.google.android.gms.internal.measurement.t.H1());
    }

    public MeasurementEventBuilder(int i) {
        super(com.google.android.gms.internal.measurement.t.H1());
    }

    public final void setTimestampSeconds(int value) {
        // Every mutator here calls copyOnWrite before handing target to a helper; a new mutator
        // should keep that order.
        this.copyOnWrite();
        com.google.android.gms.internal.measurement.t.A0((com.google.android.gms.internal.measurement.t) (target), value);
    }

    public final void setTimestampMicros(long value) {
        this.copyOnWrite();
        com.google.android.gms.internal.measurement.t.Q((com.google.android.gms.internal.measurement.t) (target), value);
    }

    public final void setEventAt(int index, MeasurementEventBuilder2 value) {
        this.copyOnWrite();
        // The nested builder is built at this point, and its result is cast to o before the helper
        // gets it together with index.
        com.google.android.gms.internal.measurement.t.L((com.google.android.gms.internal.measurement.t) (this.target), index,
                (com.google.android.gms.internal.measurement.o) value.build());
    }

    public final void setName(String value) {
        this.copyOnWrite();
        com.google.android.gms.internal.measurement.t.g0((com.google.android.gms.internal.measurement.t) (this.target), value);
    }

    public final void setTypeCode(int value) {
        this.copyOnWrite();
        com.google.android.gms.internal.measurement.t.K((com.google.android.gms.internal.measurement.t) (this.target), value);
    }

    public final String getStringValue() {
        // The getters skip copyOnWrite because they only read target.
        return ((com.google.android.gms.internal.measurement.t) this.target).K1();
    }

    public final String getValue() {
        return ((com.google.android.gms.internal.measurement.t) (this.target)).z();
    }

    public final void addAllItems(ArrayList value) {
        this.copyOnWrite();
        // The whole ArrayList goes to the helper in one call, as it does in addAllLabels.
        com.google.android.gms.internal.measurement.t.t0((com.google.android.gms.internal.measurement.t) (this.target), value);
    }

    public final void addAllLabels(ArrayList value) {
        this.copyOnWrite();
        com.google.android.gms.internal.measurement.t.N((com.google.android.gms.internal.measurement.t) (this.target), value);
    }

    public final void setPayload(PayloadBuilder value) {
        this.copyOnWrite();
        // value.build() runs at call time, and its result is cast to x.
        com.google.android.gms.internal.measurement.t.C0((com.google.android.gms.internal.measurement.t) (target),
                (com.google.android.gms.internal.measurement.x) (value.build()));
    }

    public final void clearTimestamp() {
        this.copyOnWrite();
        // Each clear method follows the same pattern with no value: copyOnWrite, then one helper
        // call on target.
        com.google.android.gms.internal.measurement.t.l0((com.google.android.gms.internal.measurement.t) (target));
    }

    public final void clearPayloadType() {
        this.copyOnWrite();
        com.google.android.gms.internal.measurement.t.h0((com.google.android.gms.internal.measurement.t) (this.target));
    }

    public final void clearName() {
        this.copyOnWrite();
        com.google.android.gms.internal.measurement.t.b0((com.google.android.gms.internal.measurement.t) (this.target));
    }

    public final void clearLabels() {
        this.copyOnWrite();
        com.google.android.gms.internal.measurement.t.K0((com.google.android.gms.internal.measurement.t) (this.target));
    }

    public final void clearItems() {
        this.copyOnWrite();
        com.google.android.gms.internal.measurement.t.I0((com.google.android.gms.internal.measurement.t) (this.target));
    }

    public final void clearValue() {
        this.copyOnWrite();
        com.google.android.gms.internal.measurement.t.Z((com.google.android.gms.internal.measurement.t) (this.target));
    }

    public final void clearEvents() {
        this.copyOnWrite();
        com.google.android.gms.internal.measurement.t.p0((com.google.android.gms.internal.measurement.t) (this.target));
    }

}
