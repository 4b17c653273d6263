/*
 * Performs the network step of an HTTP call. It writes the request headers, sends a body when the
 * method permits one (handling Expect: 100-continue and duplex bodies), finishes the request, and
 * then reads the response headers and wraps the body stream. All I/O goes through the chain's
 * Exchange and its codec, and each write failure is recorded on the exchange before it is
 * rethrown. The returned Response carries send and receive timestamps and the handshake, and the
 * connection may afterwards be barred from new exchanges.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.logging.Logger;

public final class ServerCallInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public ServerCallInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final Response intercept(RealInterceptorChain chain) {
        try {
            Exchange exchange = chain.exchange;
            // The chain must already carry an exchange; a null one is a state error, not an I/O
            // error.
            if (exchange == null) {
                throw new IllegalStateException();
            }
            ExchangeCodec codec = exchange.codec;
            EventListener eventListener = exchange.eventListener;
            Request request = chain.request;
            // Taken before the headers are written, so the recorded send time includes the header
            // write.
            long sentRequestMillis = System.currentTimeMillis();
            try {
                eventListener.getClass();
                codec.writeRequestHeaders(request);
            } catch (IOException e) {
                eventListener.getClass();
                exchange.trackFailure(e);
                throw e;
            }
            boolean permitsBody = HttpMethodRules.permitsRequestBody(request.method);
            Response.Builder responseBuilder = null;
            RealCall call = exchange.call;
            RequestBody requestBody = request.body;
            boolean headersStartReported;
            if (permitsBody && requestBody != null) {
                // With Expect: 100-continue the headers are flushed and the response headers read
                // before any body is written, so the server can answer first.
                if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                    try {
                        // lets the IOException handler compile; the call throws it undeclared
                        if (false) {
                            throw (IOException) null;
                        }
                        codec.flushRequest();
                    } catch (IOException e) {
                        eventListener.getClass();
                        exchange.trackFailure(e);
                        throw e;
                    }
                    eventListener.getClass();
                    responseBuilder = exchange.readResponseHeaders(true);
                    headersStartReported = true;
                } else {
                    responseBuilder = null;
                    headersStartReported = false;
                }
                // A null builder means the body still has to be sent: always when there was no
                // expect header, and when the 100-continue read returned no headers.
                if (responseBuilder == null) {
                    // A duplex body is only flushed and given its sink, which stays open so the
                    // body can keep writing while the response is read.
                    if (requestBody.isDuplex()) {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            codec.flushRequest();
                        } catch (IOException e) {
                            eventListener.getClass();
                            exchange.trackFailure(e);
                            throw e;
                        }
                        exchange.isDuplex = true;
                        long contentLength = requestBody.contentLength();
                        eventListener.getClass();
                        Sink sink = codec.createRequestBody(request, contentLength);
                        Exchange.RequestBodySink bodySink = exchange.new RequestBodySink(sink, contentLength);
                        Logger logger = Okio.logger;
                        requestBody.writeTo(new RealBufferedSink(bodySink));
                    } else {
                        exchange.isDuplex = false;
                        long contentLength = requestBody.contentLength();
                        eventListener.getClass();
                        Sink sink = codec.createRequestBody(request, contentLength);
                        Exchange.RequestBodySink bodySink = exchange.new RequestBodySink(sink, contentLength);
                        Logger logger = Okio.logger;
                        RealBufferedSink bufferedSink = new RealBufferedSink(bodySink);
                        requestBody.writeTo(bufferedSink);
                        bufferedSink.close();
                    }
                } else {
                    // The server answered before the body was sent, so the request is marked done
                    // without one, and a connection without HTTP/2 is not reused for further
                    // exchanges.
                    call.messageDone(exchange, true, false, null);
                    if (exchange.connection().http2Connection == null) {
                        codec.connection().noNewExchanges();
                    }
                }
            } else {
                call.messageDone(exchange, true, false, null);
                headersStartReported = false;
            }
            // Finishing is skipped for duplex bodies, whose sink is still open.
            if (requestBody == null || !requestBody.isDuplex()) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    codec.finishRequest();
                } catch (IOException e) {
                    eventListener.getClass();
                    exchange.trackFailure(e);
                    throw e;
                }
            }
            if (!headersStartReported) {
                eventListener.getClass();
            }
            // Headers are read here unless the 100-continue path already read them.
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(false);
            }
            responseBuilder.request = request;
            responseBuilder.handshake = exchange.connection().handshake;
            responseBuilder.sentRequestAtMillis = sentRequestMillis;
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
            Response response = responseBuilder.build();
            int code = response.code;
            // An interim 100 is dropped and the next header block becomes the response, so a
            // server sending 100 and then 200 yields the 200; only one such response is skipped.
            if (code == 100) {
                Response.Builder continueBuilder = exchange.readResponseHeaders(false);
                continueBuilder.request = request;
                continueBuilder.handshake = exchange.connection().handshake;
                continueBuilder.sentRequestAtMillis = sentRequestMillis;
                continueBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                response = continueBuilder.build();
                code = response.code;
            }
            eventListener.getClass();
            Response result;
            // For a WebSocket upgrade (101), the body is replaced with an empty one so the codec's
            // response stream is not wrapped.
            if (this.forWebSocket && code == 101) {
                Response.Builder builder = new Response.Builder(response);
                builder.body = HttpUtil.EMPTY_RESPONSE;
                result = builder.build();
            } else {
                Response.Builder builder = new Response.Builder(response);
                RealResponseBody body;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // The body is exposed as a buffered source over the codec stream, sized by the
                    // reported content length.
                    String contentType = response.header("Content-Type");
                    long contentLength = codec.reportedContentLength(response);
                    Source source = codec.openResponseBodySource(response);
                    Exchange.ResponseBodySource bodySource = exchange.new ResponseBodySource(source, contentLength);
                    Logger logger = Okio.logger;
                    RealBufferedSource bufferedSource = new RealBufferedSource(bodySource);
                    body = new RealResponseBody(contentType, contentLength, bufferedSource);
                } catch (IOException e) {
                    exchange.trackFailure(e);
                    throw e;
                }
                builder.body = body;
                result = builder.build();
            }
            // Connection: close on either the request or the response stops this connection from
            // carrying later exchanges.
            if ("close".equalsIgnoreCase(result.request.header("Connection")) || "close".equalsIgnoreCase(result.header("Connection"))) {
                codec.connection().noNewExchanges();
            }
            // A 204 or 205 must have no body; a positive length raises a ProtocolException such as
            // "HTTP 204 had non-zero Content-Length: 12".
            if (code == 204 || code == 205) {
                ResponseBody body = result.body;
                if (body.contentLength() > 0L) {
                    String message = TextBuilders.of("HTTP ", code, " had non-zero Content-Length: ").append(body.contentLength()).toString();
                    throw new ProtocolException(message);
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Every throwable, including checked IOExceptions that intercept does not declare,
            // passes out unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Throws checked exceptions that the interface method does not declare.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time, so the original Throwable
        // propagates as it is; the RuntimeException return type is never produced and only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
