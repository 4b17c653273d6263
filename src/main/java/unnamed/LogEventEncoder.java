/*
 * Writes a LogSourceMetrics object to a protobuf encoder context as two fields. The log source
 * goes out under tag 1 and the dropped-event list under tag 2. One shared instance is used, and
 * the descriptors are built once when the class loads.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {
    public static final FieldDescriptor logEventDroppedDescriptor;
    public static final FieldDescriptor logSourceDescriptor;
    public static final LogEventEncoder instance = new LogEventEncoder();

    static {
        // The protobuf tag numbers fix each field's position in the encoded message, so changing
        // them changes the wire format.
        logSourceDescriptor = FieldDescriptor.builder("logSource").withProperty(AtProtobuf.builder().tag(1).build()).build();
        logEventDroppedDescriptor = FieldDescriptor.builder("logEventDropped").withProperty(AtProtobuf.builder().tag(2).build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without a check. Any other type throws ClassCastException.
        LogSourceMetrics metrics = (LogSourceMetrics) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(logSourceDescriptor, metrics.getLogSource());
        context.add(logEventDroppedDescriptor, metrics.getLogEventDroppedList());
    }
}
