/*
 * Delayed task that, when it fires, logs the inactivity and disconnects the service client if the
 * client is still connected; otherwise it does nothing.
 */
package unnamed;

public final class InactivityTimeoutTask extends DelayedRunner {
    public final ServiceClient serviceClient;

    public InactivityTimeoutTask(ServiceClient serviceClient, ServiceContext serviceContext) {
        super(serviceContext);
        this.serviceClient = serviceClient;
    }

    @Override
    public final void runTask() {
        ServiceClient serviceClient = this.serviceClient;
        serviceClient.assertOnHandler();
        // A client that is already disconnected returns here, so a late firing neither logs nor
        // disconnects.
        if (!serviceClient.isConnected()) {
            return;
        }
        DataCollectionComponents components = ((AnalyticsEngine) serviceClient.engine).components;
        AnalyticsEngine.verifyInitialized(components);
        components.logger.info("Inactivity, disconnecting from the service");
        serviceClient.disconnect();
    }
}
