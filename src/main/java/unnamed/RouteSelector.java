/*
 * Starts route selection for an OkHttp address by fixing the list of proxies to try. It also holds
 * fields for the next proxy index, the resolved socket addresses and the failed routes. The proxy
 * index starts at 0 and the address list starts empty.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouteSelector {
    public final okhttp3.Address address;
    public final okhttp3.internal.connection.RouteDatabase routeDatabase;
    public final okhttp3.Call call;
    public List<Proxy> proxies = Collections.emptyList();
    public int nextProxyIndex;
    public List<InetSocketAddress> inetSocketAddresses = Collections.emptyList();
    public final ArrayList failedRoutes = new ArrayList<>();

    public RouteSelector(okhttp3.Address address, okhttp3.internal.connection.RouteDatabase routeDatabase, okhttp3.EventListener eventListener, okhttp3.Call call) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;

        Proxy proxy = address.proxy();

        // A proxy set on the address is the only one tried. The address's proxy selector is asked
        // only when no proxy is set, using the URL's URI.
        if (proxy != null) {
            this.proxies = Collections.singletonList(proxy);
        } else {
            List<Proxy> proxiesOrNull = address.proxySelector().select(address.url().uri());

            // A null or empty selector result falls back to a single NO_PROXY entry, so proxies
            // always holds at least one entry.
            if (proxiesOrNull != null && !proxiesOrNull.isEmpty()) {
                this.proxies = okhttp3.internal.Util.toImmutableList(proxiesOrNull);
            } else {
                this.proxies = okhttp3.internal.Util.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
            }
        }
        this.nextProxyIndex = 0;
    }

    /**
     * A batch of routes with a cursor; nextIndex starts at 0 as the index into routes.
     */
    public static final class RouteSelection {
        public int nextIndex = 0;
        public final List<okhttp3.Route> routes;

        public RouteSelection(ArrayList routes) {
            this.routes = routes;
        }
    }
}
