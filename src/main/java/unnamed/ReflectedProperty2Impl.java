/*
 * Property implementation taking two receivers, whose Getter is held in a CachedValues.LazyValue
 * built from a GetterInitializer given this instance. The property's invoke and the Getter's
 * invoke both fetch that Getter and call it with the two receivers in order, so both return the
 * same value.
 */
package unnamed;

public class ReflectedProperty2Impl<D, E, V> extends PropertyImpl<V>
        implements BlockFunction {
    public final CachedValues.LazyValue<Getter<D, E, V>> getter;

    public ReflectedProperty2Impl(DeclarationContainer container, PropertyDescriptor descriptor) {
        super(container, descriptor);
        // GetterInitializer receives this while the getter field is still unassigned.
        GetterInitializer initializer = new GetterInitializer((ReflectedProperty2Impl<Object, Object, Object>) this);
        this.getter = new CachedValues.LazyValue<>(initializer);
        UserPrefs.createLazy(
                2, new DelegateFieldInitializer((ReflectedProperty2Impl<Object, Object, Object>) this));
    }

    @Override
    public final Object invoke(Object receiver0, Object receiver1) {
        Getter<D, E, V> getter = (Getter<D, E, V>) this.getter.get();
        return getter.call(receiver0, receiver1);
    }

    @Override
    public final PropertyImpl.Getter getGetter() {
        return (Getter<D, E, V>) this.getter.get();
    }

    public static final class Getter<D, E, V> extends PropertyImpl.Getter<V>
            implements BlockFunction {
        public final ReflectedProperty2Impl<D, E, V> property;

        public Getter(ReflectedProperty2Impl<D, E, ? extends V> property) {
            super();
            this.property = (ReflectedProperty2Impl<D, E, V>) property;
        }

        @Override
        public final Object invoke(Object receiver0, Object receiver1) {
            // Goes through the property's stored getter rather than this instance, so calls reach
            // whichever Getter that LazyValue holds.
            Getter<D, E, V> getter = (Getter<D, E, V>) property.getter.get();
            return getter.call(receiver0, receiver1);
        }

        @Override
        public final PropertyImpl getProperty() {
            return this.property;
        }
    }
}
