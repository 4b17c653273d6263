/*
 * Abstract operations that combine, merge, size, clear and write the unknown-field sets of an
 * untyped holder, and convert them to mutable or immutable UnknownFields.
 */
package unnamed;

public abstract class UnknownFieldSchema {
    public abstract Object combine(Object obj, Object obj2);

    public abstract int getSerializedSize(Object obj);

    public abstract int getSerializedSizeAsMessageSet(Object obj);

    public abstract UnknownFields toImmutable(Object obj);

    public abstract UnknownFields toMutable(Object obj);

    public abstract void addFixed32Field(Object obj, long j, int i);

    public abstract void clear(Object obj);

    public abstract void merge(Object obj, Object obj2);

    public abstract void writeTo(Object obj, FieldWriter fieldWriter);
}
