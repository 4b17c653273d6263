/*
 * Holds a named array of raw argument values and, when asked, wraps each element in the matching
 * argument-value type. Nested object arrays become further ArrayValue instances, so the conversion
 * repeats one level at a time.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public final class ArrayValue extends ArgumentValue implements ArrayArgument {

    public final Object[] values;

    public ArrayValue(ArgumentName name, Object[] values) {
        super(name);
        this.values = values;
    }

    @Override
    public final ArrayList getElements() {
        Object[] values = this.values;
        ArrayList list = new ArrayList<>(values.length);
        for (Object value : values) {
            // A null element stops the whole conversion with an exception from the Kotlin
            // intrinsic check.
            Intrinsics.checkNotNull(value);
            Class type = value.getClass();
            // static read kept for its class initialization
            List types = ReflectTypes.types;
            // The checks run in order: enum, annotation, object array, class, then literal for
            // anything else. Wrapped elements get a null name. A primitive array such as int[] is
            // not an Object[], so it ends up as a literal.
            list.add(Enum.class.isAssignableFrom(type) ? new EnumValue(null, (Enum) value)
                    : value instanceof Annotation ? new AnnotationValue(null, (Annotation) value)
                    : value instanceof Object[] ? new ArrayValue(null, (Object[]) value)
                    : value instanceof Class ? new ClassObjectValue(null, (Class) value) : new LiteralValue(value, null));
        }
        return list;
    }
}
