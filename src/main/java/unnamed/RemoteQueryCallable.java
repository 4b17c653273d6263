/*
 * When called, runs one store query for an app id, origin and name, after preparing the service's
 * manager and initializing the store's client config.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RemoteQueryCallable implements Callable {
    public final MeasurementServiceImpl service;
    public final String appId;
    public final String origin;
    public final String name;

    public RemoteQueryCallable(MeasurementServiceImpl measurementServiceImpl, String str, String str2, String str3) {
        this.service = measurementServiceImpl;
        this.appId = str;
        this.origin = str2;
        this.name = str3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MeasurementServiceImpl measurementServiceImpl = this.service;
        // Runs on every call, before the store field is read and before the query, whose result is
        // returned unchanged.
        measurementServiceImpl.manager.prepare();
        MeasurementStore store = measurementServiceImpl.manager.store;
        ClientConfig.ensureInitialized(store);
        String name = this.name;
        return store.query(appId, origin, name);
    }
}
