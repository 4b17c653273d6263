/*
 * Builder around a message instance made by a static factory on the wrapped message type. The
 * getters read straight from the current instance, and addParam builds the given parameter builder
 * and adds the result after copyOnWrite. Both constructors start from the same fresh instance, and
 * the int argument is unused.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MeasurementEventBuilder2 extends MessageBuilderBase implements BuilderContract {
    public MeasurementEventBuilder2() {
        super(com.google.android.gms.internal.measurement.o.y());
    }

    public final long getStartTime() {
        return ((com.google.android.gms.internal.measurement.o) instance).v();
    }

    public final long getEndTime() {
        return ((com.google.android.gms.internal.measurement.o) instance).w();
    }

    public final void addParam(EventParamBuilder paramBuilder) {
        // Runs before the add, so the mutation lands on this builder's own instance.
        copyOnWrite();
        com.google.android.gms.internal.measurement.o.D((com.google.android.gms.internal.measurement.o) instance, (com.google.android.gms.internal.measurement.q) paramBuilder.build());
    }

    public final com.google.android.gms.internal.measurement.q getParam(int i) {
        return ((com.google.android.gms.internal.measurement.o) instance).z(i);
    }

    public final String getName() {
        return ((com.google.android.gms.internal.measurement.o) instance).A();
    }

    public final List getParams() {
        // Returns a read-only view, so params can be added only through addParam.
        return Collections.unmodifiableList(((com.google.android.gms.internal.measurement.o) instance).B());
    }

    public MeasurementEventBuilder2(int i) {
        super(com.google.android.gms.internal.measurement.o.y());
    }
}
