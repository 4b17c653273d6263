package unnamed;

import java.io.IOException;

/**
 * Both arguments are cast; a non-String value throws ClassCastException.
 */
public final class StringEncoder implements ObjectConverter {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((EncoderOutput) obj2).add((String) obj);
    }
}
