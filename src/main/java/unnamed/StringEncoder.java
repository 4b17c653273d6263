/*
 * Firebase value encoder that casts the value to String and adds it to the given
 * ValueEncoderContext.
 */
package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class StringEncoder implements ValueEncoder {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ValueEncoderContext) obj2).add((String) obj);
    }
}
