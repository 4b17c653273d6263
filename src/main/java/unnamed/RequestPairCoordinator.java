/*
 * Coordinates a thumbnail request and a full request for Glide so they act as one Request under a
 * shared lock, and passes outcomes up to an optional parent coordinator. The children report back
 * through onRequestSuccess and onRequestFailed, which record a status per child; the can* checks
 * read those statuses to decide which child may set an image or notify. As set by begin, pause,
 * clear and the callbacks, status 1 means running, 2 paused, 3 cleared, 4 succeeded and 5 failed.
 * The coordinator reports itself running, complete or cleared only from the full request's status.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public final class RequestPairCoordinator implements RequestCoordinator, Request {
    public boolean isBeginning;
    /**
     * Neither child is set by the constructor; both must be assigned before begin, pause, clear or
     * isAnyResourceSet run, because those call them without a null check.
     */
    public volatile Request fullRequest;
    /**
     * The caller supplies the lock, so several coordinators can share one monitor; every method
     * except isEquivalentTo holds it while reading or writing state.
     */
    public final Object lock;
    public final RequestCoordinator parent;
    public volatile Request thumbRequest;
    /**
     * Both statuses start at 3, so a new coordinator reports isCleared as true until begin runs.
     */
    public int fullStatus = 3;
    public int thumbStatus = 3;

    public RequestPairCoordinator(Object obj, RequestCoordinator requestCoordinator) {
        this.lock = obj;
        this.parent = requestCoordinator;
    }

    @Override // unnamed.Request
    public final void pause() {
        synchronized (this.lock) {
            // A child that RequestStatus.isComplete reports as finished is left alone; any other
            // child is marked paused and then told to pause.
            if (!RequestStatus.isComplete(this.thumbStatus)) {
                this.thumbStatus = 2;
                this.thumbRequest.pause();
            }
            if (!RequestStatus.isComplete(this.fullStatus)) {
                this.fullStatus = 2;
                this.fullRequest.pause();
            }
        }
    }

    @Override // unnamed.RequestCoordinator
    public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.lock) {
            z = this.thumbRequest.isAnyResourceSet() || this.fullRequest.isAnyResourceSet();
        }
        return z;
    }

    /**
     * The parent, if any, must allow it. The full request may then set an image, and the
     * thumbnail may only until the full request has succeeded.
     */
    @Override // unnamed.RequestCoordinator
    public final boolean canSetImage(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            z = (requestCoordinator == null || requestCoordinator.canSetImage(this)) && (request.equals(this.fullRequest) || this.fullStatus != 4);
        }
        return z;
    }

    @Override // unnamed.Request
    public final void clear() {
        synchronized (this.lock) {
            this.isBeginning = false;
            this.fullStatus = 3;
            this.thumbStatus = 3;
            this.thumbRequest.clear();
            this.fullRequest.clear();
        }
    }

    /**
     * Only the full request may report status changes, and only while neither child holds a
     * resource and the parent, if any, allows it. isAnyResourceSet takes the same lock again,
     * which Java monitors permit.
     */
    @Override // unnamed.RequestCoordinator
    public final boolean canNotifyStatusChanged(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            z = (requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this)) && request.equals(this.fullRequest) && !isAnyResourceSet();
        }
        return z;
    }

    @Override // unnamed.RequestCoordinator
    public final boolean canNotifyCleared(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // Clears are reported only for the full request, and not while it is paused (status
            // 2).
            z = (requestCoordinator == null || requestCoordinator.canNotifyCleared(this)) && request.equals(this.fullRequest) && this.fullStatus != 2;
        }
        return z;
    }

    @Override // unnamed.Request
    public final boolean isEquivalentTo(Request request) {
        // Equivalence compares the children pairwise and takes no lock; two coordinators whose
        // children are both null count as equivalent.
        if (!(request instanceof RequestPairCoordinator)) {
            return false;
        }
        RequestPairCoordinator requestPairCoordinator = (RequestPairCoordinator) request;
        Request request2 = this.fullRequest;
        if (request2 == null ? requestPairCoordinator.fullRequest != null : !request2.isEquivalentTo(requestPairCoordinator.fullRequest)) {
            return false;
        }
        Request request3 = this.thumbRequest;
        return request3 == null ? requestPairCoordinator.thumbRequest == null : request3.isEquivalentTo(requestPairCoordinator.thumbRequest);
    }

    @Override // unnamed.RequestCoordinator
    public final void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            // A thumbnail success is only recorded and is not passed to the parent; any other
            // request is treated as the full one.
            if (request.equals(this.thumbRequest)) {
                this.thumbStatus = 4;
                return;
            }
            this.fullStatus = 4;
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestSuccess(this);
            }
            // Once the full request succeeds, a thumbnail still loading is cleared, since
            // canSetImage would no longer let it set an image.
            if (!RequestStatus.isComplete(this.thumbStatus)) {
                this.thumbRequest.clear();
            }
        }
    }

    @Override // unnamed.RequestCoordinator
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // Walks up the parent chain; a coordinator with no parent is its own root.
            root = requestCoordinator != null ? requestCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override // unnamed.Request
    public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            z = this.fullStatus == 3;
        }
        return z;
    }

    @Override // unnamed.RequestCoordinator
    public final void onRequestFailed(Request request) {
        synchronized (this.lock) {
            // The test here is against the full request, so any other request is recorded as a
            // thumbnail failure, which the parent never hears about.
            if (!request.equals(this.fullRequest)) {
                this.thumbStatus = 5;
                return;
            }
            this.fullStatus = 5;
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override // unnamed.Request
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.fullStatus == 1;
        }
        return z;
    }

    @Override // unnamed.Request
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.fullStatus == 4;
        }
        return z;
    }

    @Override // unnamed.Request
    public final void begin() {
        synchronized (this.lock) {
            this.isBeginning = true;
            try {
                // The thumbnail is not started once the full request has succeeded, and neither
                // child is restarted while it is already running.
                if (this.fullStatus != 4 && this.thumbStatus != 1) {
                    this.thumbStatus = 1;
                    this.thumbRequest.begin();
                }
                // The flag is checked again because thumbRequest.begin() may call clear() on this
                // thread, which the reentrant lock allows; clear() resets the flag, and then the
                // full request is not started.
                if (this.isBeginning && this.fullStatus != 1) {
                    this.fullStatus = 1;
                    this.fullRequest.begin();
                }
            } finally {
                // The finally block resets the flag even if a child's begin throws.
                this.isBeginning = false;
            }
        }
    }
}
