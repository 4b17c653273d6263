/*
 * Configures JSON encoding by mapping classes to either object encoders or value encoders, with
 * built-in value encoders for String, Boolean and Date. Registering a class in one map removes it
 * from the other, so each class resolves to at most one kind of encoder.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class ObjectJsonEncoder implements EncoderConfig<ObjectJsonEncoder> {

    public static final DefaultObjectEncoder objectEncoder = new DefaultObjectEncoder();
    public static final StringEncoder stringEncoder = new StringEncoder();
    public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final DefaultObjectEncoder fallbackEncoder = objectEncoder;
    public boolean ignoreNullValues = false;

    public ObjectJsonEncoder() {
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    /**
     * Returns this so registrations can be chained; a later registration for the same class
     * replaces the earlier one.
     */
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder) {
        objectEncoders.put(cls, encoder);
        valueEncoders.remove(cls);
        return this;
    }

    public static final class DateEncoder implements ValueEncoder {
        public static final SimpleDateFormat isoFormat;

        static {
            // Produces ISO-8601 text with milliseconds, in UTC with a literal Z suffix; Locale.US
            // keeps the digits ASCII whatever the device locale is.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            isoFormat = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object obj, Object context) throws IOException {
            ((ValueEncoderContext) context).add(isoFormat.format((Date) obj));
        }
    }
}
