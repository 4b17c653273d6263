package unnamed;

/** A property reference; its getter wraps the same reference. */
public class PropertyRef<T, D, V> {

    public static class Getter<T, D, V> {
        public final PropertyRef<T, D, V> property;

        public Getter(PropertyRef<T, D, V> property) {
            this.property = property;
        }
    }
}
