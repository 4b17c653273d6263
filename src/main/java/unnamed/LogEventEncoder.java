package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Writes LogSourceMetrics as two fields: logSource with tag 1 and logEventDropped with tag 2.
 * Changing either tag changes the encoded output.
 */
public final class LogEventEncoder implements ValueEncoder {
    public static final EncodedField logEventDroppedDescriptor;
    public static final EncodedField logSourceDescriptor;
    public static final LogEventEncoder instance = new LogEventEncoder();

    static {
        HashMap hashMap = MapUtils.hashMapOf(FieldTag.class, new DataOutputImpl(1));
        logSourceDescriptor = new EncodedField("logSource", AnalyticsTracker.immutableCopy(hashMap));
        HashMap hashMap2 = MapUtils.hashMapOf(FieldTag.class, new DataOutputImpl(2));
        logEventDroppedDescriptor = new EncodedField("logEventDropped", AnalyticsTracker.immutableCopy(hashMap2));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any other argument types throw ClassCastException.
        LogSourceMetrics metrics = (LogSourceMetrics) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(logSourceDescriptor, metrics.logSource);
        context.add(logEventDroppedDescriptor, metrics.logEventDropped);
    }
}
