/*
 * Runnable that applies one property update to the service's client when run. After the client's
 * readiness check, a null value removes the named property and any other value sets it, with the
 * given request metadata in both cases.
 */
package unnamed;

public final class CompleteRequestTask implements Runnable {
    public final MeasurementServiceImpl service;
    public final PropertyUpdate update;
    public final RequestMetadata metadata;

    public CompleteRequestTask(MeasurementServiceImpl service, PropertyUpdate update, RequestMetadata metadata) {
        this.service = service;
        this.update = update;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        MeasurementServiceImpl service = this.service;
        service.client.checkReady();
        PropertyUpdate update = this.update;
        Object value = update.getValue();
        ClientConfig client = service.client;
        RequestMetadata metadata = this.metadata;
        // A null value means deletion, so only the property name is passed on.
        if (value == null) {
            client.removeProperty(update.name, metadata);
            return;
        }
        client.setProperty(update, metadata);
    }
}
