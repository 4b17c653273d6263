/*
 * Client call that, when executed, removes the held listener's key from the location client,
 * passing request arguments built from the supplied LocationDataModel.
 */
package unnamed;

public final class ListenerRegistrar extends ClientCall {
    public final ListenerHandle listenerHolder;

    public ListenerRegistrar(ApiKeyHolder apiKeyHolder, ListenerHandle listenerHolder) {
        super();
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.a.e e, Object obj) {
        ClientImpl clientImpl = (ClientImpl) e;
        LocationDataModel locationDataModel = (LocationDataModel) obj;
        // enabled is inherited from ClientCall; when it is false, execute does nothing.
        if (enabled) {
            LocationRequestArgs locationRequestArgs = new LocationRequestArgs(locationDataModel);
            ListenerHandle.ListenerKey listenerKey = listenerHolder.key;
            // A handle with no key leaves the client untouched.
            if (listenerKey != null) {
                clientImpl.removeListener(listenerKey, locationRequestArgs);
            }
        }

    }

}
