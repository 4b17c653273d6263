package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.ProtocolViolationException;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Routes observer signals to the given consumers. The reference holds the upstream Disposable.
 * DISPOSED marks the terminal state, after which no signal reaches the onNext, onComplete or
 * onError consumers.
 */
public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {



    public final Action onCompleteAction;

    public final Consumer<? super Disposable> onSubscribeConsumer;

    public final Consumer<? super Throwable> onErrorConsumer;

    public final Consumer<? super T> onNextConsumer;

    @Override
    public final void onComplete() {
        if (super.get() != DisposableState.DISPOSED) {
            // Marked disposed before the completion step runs, so signals arriving re-entrantly
            // are ignored.
            super.lazySet(DisposableState.DISPOSED);
            try {
                this.onCompleteAction.getClass();
            } catch (Throwable th) {
                CollectionUtils2.throwIfFatal(th);
                ErrorHooks.onError(th);
            }
        }
    }

    @Override
    public final void dispose() {
        DisposableState.dispose(this);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (disposable != null) {
            boolean compareAndSet;
            while (true) {
                // Loops only while the slot reads null but the compare-and-set lost a race. A
                // non-null slot ends the loop without retrying.
                if (super.compareAndSet(null, disposable)) {
                    compareAndSet = true;
                    break;
                } else if (super.get() != null) {
                    compareAndSet = false;
                    break;
                }
            }
            if (!compareAndSet) {
                // A second subscription is disposed at once. It is reported as a protocol
                // violation unless this observer was already disposed.
                disposable.dispose();
                if (super.get() != DisposableState.DISPOSED) {
                    ErrorHooks.onError(new ProtocolViolationException());
                }
            }
            if (compareAndSet) {
                try {
                    this.onSubscribeConsumer.accept(this);
                } catch (Throwable th) {
                    CollectionUtils2.throwIfFatal(th);
                    // If the subscribe consumer throws, the upstream is disposed and the error is
                    // routed through onError.
                    disposable.dispose();
                    onError(th);
                }
            }
        } else {
            throw new NullPointerException("d is null");
        }
    }

    @Override
    public final void onNext(T t) {
        if (super.get() != DisposableState.DISPOSED) {
            try {
                this.onNextConsumer.accept(t);
            } catch (Throwable th) {
                CollectionUtils2.throwIfFatal(th);
                ((Disposable) super.get()).dispose();
                onError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (super.get() != DisposableState.DISPOSED) {
            super.lazySet(DisposableState.DISPOSED);
            try {
                this.onErrorConsumer.accept(th);
            } catch (Throwable th2) {
                CollectionUtils2.throwIfFatal(th2);
                // When the error consumer itself throws, both throwables are reported together.
                ErrorHooks.onError(new CompositeException((List<? extends Throwable>) Arrays.asList(new Throwable[]{th, th2})));
            }
        } else {
            // Errors after termination go to the global hook instead of being dropped.
            ErrorHooks.onError(th);
        }
    }


    /**
     * Only onNext is supplied. The error, complete and subscribe callbacks use the shared
     * defaults.
     */
    public CallbackObserver(CallbackDispatcher2 onNext) {
        DefaultCallbacks.ErrorConsumer errorConsumer = DefaultCallbacks.ERROR_CONSUMER;
        DefaultCallbacks.EmptyAction emptyAction = DefaultCallbacks.EMPTY_ACTION;
        DefaultCallbacks.EmptyConsumer emptyConsumer = DefaultCallbacks.EMPTY_CONSUMER;
        this.onNextConsumer = onNext;
        this.onErrorConsumer = errorConsumer;
        this.onCompleteAction = emptyAction;
        this.onSubscribeConsumer = emptyConsumer;
    }

}
