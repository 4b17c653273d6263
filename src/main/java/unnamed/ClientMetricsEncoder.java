/*
 * Encodes an object by casting it to ProtoEncoderDoNotUse and writing its client metrics into the
 * encoder context under the single field clientMetrics. INSTANCE is one shared encoder that holds
 * no state.
 */
package unnamed;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ClientMetricsEncoder implements ObjectEncoder {

    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor CLIENT_METRICS_KEY = FieldDescriptor.of("clientMetrics");

    @Override
    public final void encode(Object object, Object target) throws IOException {
        var encoder = (ObjectEncoderContext) target;
        // Both casts throw ClassCastException if the caller passes an object or a context of
        // another type.
        var prc = ((com.google.android.datatransport.runtime.ProtoEncoderDoNotUse) object).getClientMetrics();

        encoder.add(CLIENT_METRICS_KEY, prc);
    }
}
