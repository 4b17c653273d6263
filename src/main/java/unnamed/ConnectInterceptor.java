/*
 * Connects the call before the rest of the interceptor chain runs. Under the connection pool lock
 * it refuses a released transmitter, or one whose previous exchange is still open. It then asks
 * the exchange finder for a healthy connection, using the chain's three timeouts and the client's
 * retry setting, and wraps that connection's codec in a new Exchange. The exchange is stored on
 * the transmitter before chain.proceed receives it. If connecting fails, the finder is marked with
 * a stream failure and the error leaves as a RouteException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.connection.RouteException;

public final class ConnectInterceptor implements Interceptor
{
  @Override
  public final Response intercept(RealInterceptorChain chain) throws IOException
  {
    Request request = chain.request;
    Transmitter streamAllocation = chain.transmitter;
    // Only non-GET requests ask for the extensive health check on a pooled connection.
    boolean doExtensiveHealthChecks = !request.method.equals("GET");
    synchronized (streamAllocation.connectionPool)
    {
      boolean released = streamAllocation.released;
      if (released)
      {
        throw new IllegalStateException("released");
      }
      if (streamAllocation.exchange != null)
      {
        throw new IllegalStateException(
            "cannot make a new request because the previous response is still open: please call response.close()");
      }
    }
    ExchangeFinder routeSelector = streamAllocation.exchangeFinder;
    OkHttpClient client = streamAllocation.client;
    routeSelector.getClass();
    int connectTimeout = chain.connectTimeout;
    int readTimeout = chain.readTimeout;
    int writeTimeout = chain.writeTimeout;
    boolean retryOnFailure = client.retryOnConnectionFailure;
    ExchangeCodec resultCodec;
    try
    {
      resultCodec = routeSelector
          .findHealthyConnection(connectTimeout, readTimeout,
              writeTimeout, retryOnFailure,
              doExtensiveHealthChecks)
          .newCodec(client, chain);
    }
    catch (RouteException e)
    {
      synchronized (routeSelector.connectionPool)
      {
        routeSelector.hasStreamFailure = true;
      }
      throw e;
    }
    catch (IOException e)
    {
      synchronized (routeSelector.connectionPool)
      {
        routeSelector.hasStreamFailure = true;
      }
      // Other I/O errors are wrapped, so every connect failure leaves this method as a
      // RouteException.
      throw new RouteException(e);
    }
    Exchange stream = new Exchange(streamAllocation, streamAllocation.call,
        streamAllocation.eventListener, streamAllocation.exchangeFinder, resultCodec);
    synchronized (streamAllocation.connectionPool)
    {
      streamAllocation.exchange = stream;
      // Both done flags are cleared under the same lock as the checks above, so the new exchange
      // starts open in both directions.
      streamAllocation.exchangeRequestDone = false;
      streamAllocation.exchangeResponseDone = false;
    }
    return chain.proceed(request, streamAllocation, stream);
  }
}
