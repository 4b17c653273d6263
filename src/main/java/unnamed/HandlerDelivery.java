/*
 * Posts network request results to a Handler's thread. deliver marks the request and adds a marker
 * on the calling thread, then queues a DeliveryRunnable through a HandlerExecutor. On the handler
 * thread the runnable checks for cancellation, hands the result or error to the request, finishes
 * it unless the result is intermediate, and then runs the optional follow-up task.
 */
package unnamed;

import android.os.Handler;

public final class HandlerDelivery implements ResponsePoster {
    public final HandlerExecutor executor;

    public HandlerDelivery(Handler handler) {
        this.executor = new HandlerExecutor(handler);
    }

    public final void deliver(NetworkRequest request, RequestResult result, PostDeliveryTask callback) {
        // Marking happens before posting, so the request counts as delivered even while the
        // runnable is still queued.
        request.markDelivered();
        request.addMarker("post-response");
        Runnable deliveryRunnable = new DeliveryRunnable(request, result, callback);
        this.executor.execute(deliveryRunnable);
    }

    public static final class DeliveryRunnable implements Runnable {
        public final Runnable afterDelivery;
        public final NetworkRequest request;
        public final RequestResult response;

        public DeliveryRunnable(NetworkRequest request, RequestResult result, PostDeliveryTask callback) {
            this.request = request;
            this.response = result;
            this.afterDelivery = callback;
        }

        @Override
        public final void run() {
            NetworkRequest request = this.request;
            if (request.isCanceled()) {
                request.finish("canceled-at-delivery");
                // A canceled request is finished without receiving a response or error, and the
                // follow-up task is not run.
                return;
            }
            RequestResult result = this.response;
            // A null error marks success, and the result value is passed as is.
            if (result.error == null) {
                request.deliverResponse(result.result);
            } else {
                request.deliverError(result.error);
            }
            // An intermediate result leaves the request open so a later final result can be
            // delivered and finish it.
            if (result.intermediate) {
                request.addMarker("intermediate-response");
            } else {
                request.finish("done");
            }
            // Runs only after delivery and any finish, so the follow-up sees the request's final
            // state for this result.
            Runnable runnable = this.afterDelivery;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
