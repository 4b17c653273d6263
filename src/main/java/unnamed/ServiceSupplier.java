/*
 * Singleton supplier whose get() asks the provider in ServiceLocator.PROVIDER to create services.
 */
package unnamed;

import java.util.List;

public final class ServiceSupplier implements MeasurementFlagSupplier {
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    @Override
    public final Object get() {
        List list;
        list = EmptyListHolder.EMPTY;
        // Called on every get(), so no result is cached here.
        return ServiceLocator.PROVIDER.get().createServices();
    }
}
