/*
 * Holds a type name together with its nullability.
 */
package unnamed;

/** A named type that is nullable or not. */
public class KotlinTypeBase extends KotlinType {
    public final String name;
    public final boolean nullable;

    public KotlinTypeBase(String name, boolean nullable) {
        this.name = name;
        this.nullable = nullable;
    }

    public KotlinTypeBase withNullability(boolean nullable) {
        // Returns this same instance when nullability is unchanged.
        return nullable == this.nullable ? this : new KotlinTypeBase(name, nullable);
    }

    @Override
    public String toString() {
        // A name String that is nullable prints as "String?".
        return nullable ? name + "?" : name;
    }
}
