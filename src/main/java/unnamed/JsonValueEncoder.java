/*
 * Streams objects as JSON through an Android JsonWriter wrapped around the given Writer.
 * writeValue picks an encoding by runtime type, in this order: null, numbers, byte arrays as
 * Base64, other arrays and collections as JSON arrays, string-keyed maps as objects, per-class
 * object encoders, per-class value encoders, enum names, and finally the fallback encoder.
 * writeField writes a name and then a value. The field methods and map entries go through it, so
 * nested values recurse back into writeValue. Most write paths call checkActive first, and once
 * the active flag is false those calls throw.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueEncoder implements sm2, s74 {

    /**
     * Starts true. When cleared, checkActive rejects every later write that goes through it.
     */
    public boolean active = true;

    public final JsonWriter jsonWriter;

    /**
     * Keyed by exact runtime class. A match writes the value as a JSON object, and the encoder
     * adds the members through this instance.
     */
    public final Map<Class<?>, rm2<?>> objectEncoders;

    /**
     * Also keyed by exact class. A match lets the encoder write a single bare value with no object
     * wrapper around it.
     */
    public final Map<Class<?>, r74<?>> valueEncoders;

    /**
     * Used last, for any object that no earlier branch handles. Its output is wrapped in
     * beginObject and endObject.
     */
    public final rm2<Object> fallbackEncoder;

    /**
     * When true, a null field value is dropped completely, name included. When false it is written
     * as name: null.
     */
    public final boolean ignoreNullValues;

    public JsonValueEncoder(Writer writer, HashMap map, HashMap map2, ks1 objectEncoder, boolean z) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = objectEncoder;
        this.ignoreNullValues = z;
    }

    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final sm2 a(m31 fieldDescriptor, Object obj) throws IOException {
        // Goes through writeField, so null handling follows ignoreNullValues. The int, long and
        // boolean variants below always write both name and value.
        return writeField(obj, fieldDescriptor.a);
    }

    @Override
    public final sm2 e(m31 fieldDescriptor, int i) throws IOException {
        String name = fieldDescriptor.a;
        // checkActive runs before the name and again before the value, so a context cleared
        // between the two steps still throws.
        checkActive();
        this.jsonWriter.name(name);
        checkActive();
        this.jsonWriter.value(i);
        return this;
    }

    @Override
    public final sm2 f(m31 fieldDescriptor, long j) throws IOException {
        String name = fieldDescriptor.a;
        checkActive();
        this.jsonWriter.name(name);
        checkActive();
        this.jsonWriter.value(j);
        return this;
    }

    @Override
    public final sm2 d(m31 fieldDescriptor, boolean z) throws IOException {
        String name = fieldDescriptor.a;
        checkActive();
        this.jsonWriter.name(name);
        checkActive();
        this.jsonWriter.value(z);
        return this;
    }

    @Override
    public final s74 c(boolean z) throws IOException {
        checkActive();
        this.jsonWriter.value(z);
        return this;
    }

    public final JsonValueEncoder writeValue(Object obj) throws IOException {
        if (obj == null) {
            // A top-level null is always written as JSON null. ignoreNullValues only takes effect
            // in writeField.
            this.jsonWriter.nullValue();
            return this;
        }
        // Numbers are checked before arrays, so boxed numbers go straight to
        // JsonWriter.value(Number).
        if (obj instanceof Number) {
            this.jsonWriter.value((Number) obj);
            return this;
        }
        int i = 0;
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                checkActive();
                // Flag 2 is Base64.NO_WRAP, so the whole array becomes one string with no line
                // breaks. For example, {1, 2, 3} is written as "AQID".
                this.jsonWriter.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            // Every other array becomes a JSON array. Primitive arrays write their elements
            // directly. Object arrays recurse into writeValue for each element, so nested arrays,
            // maps and nulls inside them are handled.
            this.jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int i2 : (int[]) obj) {
                    this.jsonWriter.value(i2);
                }
            } else if (obj instanceof long[]) {
                long[] jArr = (long[]) obj;
                int length = jArr.length;
                while (i < length) {
                    long j = jArr[i];
                    checkActive();
                    this.jsonWriter.value(j);
                    i++;
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    this.jsonWriter.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean z : (boolean[]) obj) {
                    this.jsonWriter.value(z);
                }
            } else if (obj instanceof Number[]) {
                for (Number number : (Number[]) obj) {
                    writeValue(number);
                }
            } else {
                // Reached by any remaining array type. The cast only succeeds for reference-type
                // arrays, so a short[], char[] or float[] throws ClassCastException here.
                Object[] objArr = (Object[]) obj;
                int length2 = objArr.length;
                while (i < length2) {
                    writeValue(objArr[i]);
                    i++;
                }
            }
            this.jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            this.jsonWriter.beginArray();
            // Elements are written in the collection's own iteration order.
            for (Object element : (Collection) obj) {
                writeValue(element);
            }
            this.jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            this.jsonWriter.beginObject();
            // Each entry goes through writeField, so ignoreNullValues also applies to map values.
            // A key that is not a String makes the cast throw, and that error is rethrown as an
            // EncodingException naming the key and its class.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    writeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            this.jsonWriter.endObject();
            return this;
        }
        // Lookup is by exact class, so a subclass of a registered class does not match and falls
        // through. Object encoders are tried before value encoders.
        zw0 objectEncoder = (rm2<?>) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            this.jsonWriter.beginObject();
            objectEncoder.a(obj, this);
            this.jsonWriter.endObject();
            return this;
        }
        zw0 valueEncoder = (r74<?>) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.a(obj, this);
            return this;
        }
        // Enums are checked after both encoder maps, so a registered encoder takes priority over
        // writing the constant's name.
        if (obj instanceof Enum) {
            String name = ((Enum) obj).name();
            checkActive();
            this.jsonWriter.value(name);
            return this;
        }
        // Any other object is handed to the fallback encoder inside a JSON object.
        this.jsonWriter.beginObject();
        this.fallbackEncoder.a(obj, this);
        this.jsonWriter.endObject();
        return this;
    }

    public final JsonValueEncoder writeField(Object obj, String str) throws IOException {
        // With the flag set, a null returns before the name is written, so the field vanishes. For
        // example, field "x" with a null value writes nothing here, but writes "x":null when the
        // flag is false.
        if (this.ignoreNullValues) {
            if (obj == null) {
                return this;
            }
            checkActive();
            this.jsonWriter.name(str);
            return writeValue(obj);
        }
        checkActive();
        this.jsonWriter.name(str);
        if (obj == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        return writeValue(obj);
    }

    @Override
    public final s74 b(String str) throws IOException {
        checkActive();
        this.jsonWriter.value(str);
        return this;
    }
}
