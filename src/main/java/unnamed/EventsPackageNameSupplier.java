/*
 * Supplies a fixed event package name string through a dagger-style Factory, with one shared
 * instance kept in InstanceHolder.
 */
package unnamed;

public final class EventsPackageNameSupplier implements com.google.android.datatransport.runtime.dagger.internal.Factory {
    public static final class InstanceHolder {
        public static final EventsPackageNameSupplier INSTANCE = new EventsPackageNameSupplier();
    }

    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }
}
